#!/usr/bin/env bash
# Compiles Kotlin (kotlinc 1.7.22 forked, with the synthetic-views and serialization plugins) and then
# Java. main: src/main/java and stubs/java, plus the R classes; test: src/test/java; both less the files
# in build-tools/not-compiled.txt.
# usage: compile.sh main|test <target dir> <app package>
set -euo pipefail
kind=$1; target=$2; pkg=$3
kc=$target/kotlinc; plugins=$target/kotlin-plugins
list=$target/sources-$kind.txt
if [ "$kind" = main ]; then
  out=$target/classes; kout=$target/kotlin-classes
  cp="$target/classes:$(cat "$target/cp-main.txt")"
  { find src/main/java $(ls -d stubs/java 2>/dev/null) -name "*.kt" -o -name "*.java" | sort
    find "$target/generated-sources/r" -name '*.java'; } > "$list.all"
else
  out=$target/test-classes; kout=$target/kotlin-test-classes
  cp="$target/test-classes:$target/classes:$(cat "$target/cp-test.txt")"
  find src/test/java -name '*.kt' -o -name '*.java' 2>/dev/null | sort > "$list.all" || true
fi
grep -v '^\s*#' build-tools/not-compiled.txt | sed '/^\s*$/d' | sort > "$list.out" || true
grep -vxF -f "$list.out" "$list.all" > "$list" || true
cp=$(echo "$cp" | tr ':' '\n' | grep -v '\.aar$' | paste -sd:)
rm -rf "$kout"; mkdir -p "$kout" "$out"
if grep -q '\.kt$' "$list"; then
  args=(-no-stdlib -no-reflect -jvm-target 1.8 -module-name "app-$kind" -Xskip-metadata-version-check
        -Xnullability-annotations=@android.annotation:warn -Xnullability-annotations=@androidx.annotation:warn -Xsuppress-version-warnings -nowarn
        -Xplugin="$plugins/kotlin-serialization-1.7.22.jar")
  if [ "$kind" = main ]; then
    args+=(-Xplugin="$plugins/kotlin-android-extensions-1.7.22.jar"
           -P "plugin:org.jetbrains.kotlin.android:package=$pkg"
           -P "plugin:org.jetbrains.kotlin.android:variant=main;$PWD/src/main/res")
  else args+=(-Xfriend-paths="$target/kotlin-classes"); fi
  printf '%s\n' "${args[@]}" -classpath "$cp" -d "$kout" > "$target/kotlinc-$kind.args"
  cat "$list" >> "$target/kotlinc-$kind.args"
  java -Xmx6g -Xss8m -cp "$(ls "$kc"/*.jar | paste -sd:)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler "@$target/kotlinc-$kind.args"
fi
grep '\.java$' "$list" > "$list.java" || true
if [ -s "$list.java" ]; then
  javac -nowarn -encoding UTF-8 -proc:none -source 11 -target 11 -Xlint:-options -Xmaxerrs 10000 \
    -cp "$kout:$cp" -d "$out" "@$list.java"
fi
cp -r "$kout/." "$out/"
