#!/usr/bin/env bash
# Developers' test run, serialised with the compile check: bash .ci/test.sh [TestClass[#method]]
cd "$(dirname "$0")/.."
exec 9>/tmp/compile.lock; flock 9
log=$(mktemp /tmp/test-XXXX.log)
mvn -B -o test ${1:+-Dtest=$1} -Dsurefire.failIfNoSpecifiedTests=false > $log 2>&1; rc=$?
grep -E "Tests run:|FAIL|Reached|\[ERROR\] (/|file:)|Exception|Caused by|^\s+at com\.(pribevel|api|sl|xinlan)" $log | awk '!seen[$0]++' | head -120
echo "exit $rc (full log $log)"
