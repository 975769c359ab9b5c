#!/usr/bin/env bash
# Copies the app's sources into the directory that javac and kotlinc compile, less the files of
# the exclusion list in pom.xml (paths relative to src/main/java, separated by white space).
# Usage: stage-sources.sh SRC_DIR STAGE_DIR [EXCLUDED...]
set -euo pipefail
SRC=$1
STAGE=$2
shift 2
rm -rf "$STAGE"
mkdir -p "$STAGE"
cp -r "$SRC"/. "$STAGE"/
n=0
for path in $*; do
  [ -e "$STAGE/$path" ] || { echo "stage-sources.sh: excluded file $path does not exist" >&2; exit 1; }
  rm -f "$STAGE/$path"
  n=$((n + 1))
done
echo "stage-sources.sh: $n files excluded from the build"
