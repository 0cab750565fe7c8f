#!/usr/bin/env bash
# Builds the stand-in for the native "api-keys" library (stubs/api-keys) for this machine's arch.
# usage: build-native.sh <target dir> <java.home>
set -euo pipefail
target=$1; jhome=$2
mkdir -p "$target/native"
[ -f stubs/api-keys/api_keys.c ] || exit 0
gcc -shared -fPIC -O2 -Wall -I"$jhome/include" -I"$jhome/include/linux" \
  -o "$target/native/libapi-keys.so" stubs/api-keys/api_keys.c
