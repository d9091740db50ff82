#!/usr/bin/env bash
# Resource step: explode the AARs' res/, write public.xml (committed R.java numbers) for what res/
# defines, run Debian's aapt 1 into target/resources.ap_ and write the R classes of the libraries and
# of the packages the tree has no R.java for (the committed R.java files of the app win).
set -euo pipefail
BASE=$1; TARGET=$2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.pribevel.psapp
mkdir -p "$TARGET/test-classes" "$TARGET/aars"
for f in "$TARGET"/aar-files/main/*.aar; do
  n=$(basename "$f" .aar); d=$TARGET/aars/$n
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$f" 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
    if [ -d "$d/res" ]; then
      # aapt2-era values syntax -> aapt 1 syntax
      find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
        s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
        s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
        s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;'
      find "$d/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
    fi
  fi
done
# classes of test-only AARs (androidx.test:monitor for Robolectric)
for f in "$TARGET"/aar-files/test/*.aar; do
  n=$(basename "$f" .aar)
  [ -f "$TARGET/aar-files/main/$n.aar" ] && continue
  tmp=$(mktemp -d); unzip -q -o "$f" 'classes.jar' -d "$tmp" 2>/dev/null || true
  [ -f "$tmp/classes.jar" ] && unzip -q -o "$tmp/classes.jar" -x 'META-INF/*' -d "$TARGET/test-classes"
  rm -rf "$tmp"
done

# the app's res/ plus a generated values file pinning the committed ids
RES=$TARGET/res-app
rm -rf "$RES"; cp -r "$BASE/src/main/res" "$RES"
python3 "$BASE/app/public_xml.py" "$BASE/src/main/java" "$RES"

GEN=$TARGET/generated-sources/aapt
rm -rf "$GEN"; mkdir -p "$GEN"
args=(-S "$RES")
pkgs=(com.api.common.ui com.xinlan.imageeditlibrary com.bytedance.sdk.dp.dpsdk_live)
for d in "$TARGET"/aars/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  [ -d "$d/res" ] && args+=(-S "${d%/}/res")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${args[@]}" "${assets[@]}" --extra-packages "$extra" \
  -J "$GEN" -F "$TARGET/resources.ap_"
# the committed R.java files win
for p in $APP_PKG com.api.common com.api.common.zjz; do rm -f "$GEN/${p//.//}/R.java"; done
echo "aapt: $TARGET/resources.ap_"

# the build compiles a copy of the sources: kapt must not see the committed module factories that
# Dagger writes again; after kapt its copies are dropped and the committed ones put back (app/pom.xml)
rm -rf "$TARGET/src-copy"; cp -r "$BASE/src/main/java" "$TARGET/src-copy"
find "$TARGET/src-copy" -name '*_HiltModules_KeyModule_ProvideFactory.java' -delete
