#!/usr/bin/env bash
# Developers' compile check, serialised: aapt, kapt (Dagger), kotlinc, javac. When kapt fails, a second
# pass without kapt shows the Kotlin/Java errors too.
cd "$(dirname "$0")/.."
exec 9>/tmp/compile.lock; flock 9
show() { sed "s#app/target/src-copy#src/main/java#g" "$1" | grep -E "^e: |\[ERROR\] /|\[ERROR\] file:|ERROR: |error: |\.xml:[0-9]+: error|Traceback|\[Dagger|BUILD|Failed to execute" | grep -v "Help 1\|re-run\|full stack" | awk '!seen[$0]++' | head -300; }
log=$(mktemp /tmp/compile-XXXX.log)
mvn -B -o compile > $log 2>&1; rc=$?
cp $log /tmp/compile-last.log
show $log
if [ $rc -ne 0 ] && grep -q "kotlin-maven-plugin:[0-9.]*:kapt" $log && grep -q "Failed to execute.*kapt" $log; then
  echo "== kapt failed; pass without kapt:"
  log2=$(mktemp /tmp/compile-XXXX.log); mvn -B -o compile -Dkapt.phase=none > $log2 2>&1; show $log2
fi
echo "exit $rc (full log $log)"
