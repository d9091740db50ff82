#!/usr/bin/env bash
# Developers' test run, serialised with the compile check: bash .ci/test.sh [TestClass[#method]]
# Rebuilds the app only when main sources changed since the last good build; then compiles and runs tests.
cd "$(dirname "$0")/.."
exec 9>/tmp/compile.lock; flock 9
log=$(mktemp /tmp/test-XXXX.log)
stamp=app/target/.main-built
rc=0
if [ ! -f $stamp ] || [ -n "$(find src/main stubs/java app/pom.xml app/build-res.sh app/public_xml.py pom.xml android-libs/pom.xml -newer $stamp -print -quit)" ]; then
  touch app/target/.main-start 2>/dev/null || { mkdir -p app/target; touch app/target/.main-start; }
  mvn -B -o compile > $log 2>&1 && mvn -B -N install >> $log 2>&1 && mvn -B -pl android-libs install -DskipTests >> $log 2>&1 \
    && mv app/target/.main-start $stamp || rc=1
fi
if [ $rc -eq 0 ]; then
  mvn -B -o -pl app build-helper:add-test-source@servers resources:testResources kotlin:test-compile@test-compile \
    compiler:testCompile@java-test-compile surefire:test ${1:+-Dtest=$1} -Dsurefire.failIfNoSpecifiedTests=false >> $log 2>&1; rc=$?
fi
sed "s#app/target/src-copy#src/main/java#g" $log | grep -E "Tests run:|FAIL|Reached|\[ERROR\] (/|file:)|Exception|Error:|Caused by|expected|^\s+at com\.(pribevel|api|sl|xinlan|obleren)" | awk '!seen[$0]++' | head -150
echo "exit $rc (full log $log)"
