#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (after maven-dependency-plugin copied the AARs).
#  - unpacks every AAR in target/aars/{main,test}
#  - puts AAR classes.jar (+ libs/*.jar) contents into target/classes (main) / target/test-classes (test-only)
#  - runs aapt2 over app res + every AAR res, against framework-res.apk (API 29):
#      R.java for the app package and every AAR package -> target/generated-sources/r
#      resource APK -> target/resources.ap_
#  - writes target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE=$1; TARGET=$2
JETIFIER_CP=${3:-}   # class path of jetifier-processor (exec plugin's dependencies)
AAPT2=${AAPT2:-aapt2}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
UNPACKED=$TARGET/aars/unpacked; R_DIR=$TARGET/generated-sources/r
rm -rf "$UNPACKED" "$R_DIR"; mkdir -p "$UNPACKED" "$R_DIR" "$TARGET/classes" "$TARGET/test-classes/com/android/tools"

refers() {  # $1 = jar, $2 = a class name prefix its classes refer to
  { unzip -p "$1" || true; } | grep -aq "$2"
}
unpack() {  # $1 = aar, $2 = classes destination
  local n; n=$(basename "$1" .aar); mkdir -p "$UNPACKED/$n"
  unzip -q -o "$1" -d "$UNPACKED/$n"
  # a library built on the old support library (refers to android/support/, not to androidx/):
  # rewrite its classes and resources to AndroidX with jetifier, then unpack that instead
  if [ -f "$UNPACKED/$n/classes.jar" ] && ! refers "$UNPACKED/$n/classes.jar" androidx/ && refers "$UNPACKED/$n/classes.jar" android/support/; then
    java -cp "$JETIFIER_CP" "$BASE/src/build/Jetify.java" "$1" "$TARGET/aars/$n-jetified.aar"
    rm -rf "${UNPACKED:?}/$n"; mkdir -p "$UNPACKED/$n"
    unzip -q -o "$TARGET/aars/$n-jetified.aar" -d "$UNPACKED/$n"
  fi
  for j in "$UNPACKED/$n/classes.jar" "$UNPACKED/$n"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"
  done
  true
}
for a in "$TARGET"/aars/main/*.aar; do unpack "$a" "$TARGET/classes"; done
for a in "$TARGET"/aars/test/*.aar; do
  [ -f "$TARGET/aars/main/$(basename "$a")" ] || unpack "$a" "$TARGET/test-classes"
done

# androidx.core >= 1.7 declares <attr name="android:lStar"/> (API 31) in styleable ColorStateListItem;
# framework-res.apk is API 29, so rename it to a local attr: R.styleable.ColorStateListItem_android_lStar
# (read by ColorStateListInflaterCompat) still exists, it just never matches android:lStar in XML.
for v in "$UNPACKED"/*/res/values/values.xml; do
  if grep -q 'name="android:lStar"' "$v"; then
    sed -i 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' "$v"
  fi
done

FLAT=$TARGET/aapt2; rm -rf "$FLAT"; mkdir -p "$FLAT"
LIBS=(); PKGS=()
for d in "$UNPACKED"/*; do
  n=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    "$AAPT2" compile --dir "$d/res" -o "$FLAT/$n.zip"
    LIBS+=("$FLAT/$n.zip")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
done
"$AAPT2" compile --dir "$BASE/src/main/res" -o "$FLAT/app.zip"
EXTRA=$(IFS=:; echo "${PKGS[*]}")

cp "$BASE/src/main/AndroidManifest.xml" "$TARGET/AndroidManifest.xml"
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
# libraries are linked as plain inputs (a duplicate between two libraries is an error);
# the app's own resources are an overlay (-R) so they may override a library's.
"$AAPT2" link -I "$FRAMEWORK" --manifest "$TARGET/AndroidManifest.xml" \
  -o "$TARGET/resources.ap_" --java "$R_DIR" --extra-packages "$EXTRA" \
  --auto-add-overlay "${ASSETS[@]}" "${LIBS[@]}" -R "$FLAT/app.zip"

cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$TARGET/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$TARGET/resources.ap_
PROPS
