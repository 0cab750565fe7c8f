#!/usr/bin/env bash
# Unpacks the AARs, links src/main/res with their resources through Debian's aapt (R.java for the app
# and for each AAR package, resources.ap_ for Robolectric) and puts the AARs' classes on the class path.
# usage: android-resources.sh <target dir> <app package> <framework-res.apk>
set -euo pipefail
target=$1; pkg=$2; framework=$3
aars=$target/aars; gen=$target/generated-sources/r
rm -rf "$aars" "$gen" "$target/classes" "$target/test-classes"; mkdir -p "$aars" "$gen" "$target/classes" "$target/test-classes" "$target/merged-assets"

unpack() { # <aar file> <classes dir>
  local name dir; name=$(basename "$1" .aar); dir=$aars/$name
  mkdir -p "$dir"; unzip -qo "$1" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true; fi
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true; done
  if [ -d "$dir/res" ]; then # aapt (v1) reads what aapt2 wrote once these are rewritten
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)\(-.*\)?$' -exec rm -rf {} +
    find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
      's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr[^>]*name="android:[^"]+")\s+format="[^"]*"/$1/g; s/(<attr)\s+format="[^"]*"(\s+name="android:[^"]+")/$1$2/g; s/<dimen name="([^"]+)">(-?[0-9.]+%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$target/merged-assets/"
  return 0
}
for f in "$target"/aar-files/main/*.aar; do unpack "$f" "$target/classes"; done
for f in "$target"/aar-files/test/*.aar; do
  [ -f "$target/aar-files/main/$(basename "$f")" ] || unpack "$f" "$target/test-classes"
done
[ -d src/main/assets ] && cp -r src/main/assets/. "$target/merged-assets/"

args=()
[ -d src/main/res ] && args+=(-S src/main/res)
for f in "$target"/aar-files/main/*.aar; do
  d=$aars/$(basename "$f" .aar)/res; [ -d "$d" ] && [ -n "$(ls -A "$d")" ] && args+=(-S "$d")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" -I "$framework" \
  -A "$target/merged-assets" -J "$gen" -F "$target/resources.ap_" 2>&1 | grep -v 'entry index' || true
appr=$gen/${pkg//.//}/R.java
[ -f "$appr" ] || { echo "aapt failed: no R.java"; exit 1; }
sed -i 's/public static final class/public static class/' "$appr"

# One R per AAR package, whose nested classes extend the app's, so that both name the same ids.
for f in "$target"/aar-files/main/*.aar; do
  d=$aars/$(basename "$f" .aar)
  [ -s "$d/R.txt" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$pkg" ] || continue
  out=$gen/${p//.//}/R.java; [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  { echo "package $p;"; echo "public final class R {"
    for t in $(awk '{print $2}' "$d/R.txt" | sort -u); do
      grep -q "public static class $t " "$appr" && echo "  public static class $t extends $pkg.R.$t {}"
    done; echo "}"; } > "$out"
done
