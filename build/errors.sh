#!/usr/bin/env bash
# Compiles every source, the excluded ones included (Room/Hilt processing off), and prints how many
# compile errors are left per file, per area (top package) and in all.
cd "$(dirname "$0")/.." || exit 1
log=${1:-target/errors.log}
mkdir -p target
mvn -q compile -Dexcluded=none -Dkapt.phase=none > "$log" 2>&1
sed 's/\x1b\[[0-9;]*m//g' "$log" | grep -E '^\[ERROR\] (/[^ ]*\.(kt|java)):' | sed -E 's|^\[ERROR\] [^ ]*/target/src/([^:]*):.*|\1|' > target/error-files.txt
echo "== errors per file =="; sort target/error-files.txt | uniq -c | sort -rn
echo "== errors per area =="; cut -d/ -f1-2 target/error-files.txt | sort | uniq -c | sort -rn
echo "== total: $(wc -l < target/error-files.txt) errors in $(sort -u target/error-files.txt | wc -l) files =="
