#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies, puts their classes on the
# main and test class paths, fixes their res/ for Debian's aapt (v1), and compiles the app's and the
# libraries' resources into target/resources.apk (loaded by Robolectric) and R.java for each package.
set -euo pipefail
base=$1
target=$2
work=$target/aar-unpacked
gen=$target/generated-sources/r
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$work" "$gen" "$target/resources.apk"
mkdir -p "$work" "$work/r" "$gen" "$target/classes" "$target/test-classes"

resdirs=()
packages=()
unpack() { # aar, folder, classes-output
  local dir=$2/$(basename "$1" .aar)
  mkdir -p "$dir"
  unzip -q -o "$1" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$3" -x 'META-INF/*' 2>/dev/null || true; fi
  for jar in "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$3" -x 'META-INF/*' 2>/dev/null || true; fi
  done
  UNPACKED=$dir
}
for aar in "$target"/aar/main/*.aar; do
  unpack "$aar" "$work/main" "$target/classes"
  dir=$UNPACKED
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 knows no <id name=".."/>, no format on android: attrs, no forward @id/ references
    find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -pi \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g;' \
      -e 's#<attr ([^>]*?)format="[^"]*" ([^>]*name="android:)#<attr $1$2#g; s#(<attr name="android:[^"]*")\s*format="[^"]*"#$1#g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    resdirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$target"/aar/test/*.aar; do
  if [ ! -f "$target/aar/main/$(basename "$aar")" ]; then unpack "$aar" "$work/test" "$target/test-classes"; fi
done

# android:lStar (API 31) is missing from Debian's framework-res (API 29): a one-attribute framework
# extension at its real id lets androidx.core's styleables link.
fwext=$work/fwext
mkdir -p "$fwext/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$fwext/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > "$fwext/res/values/attrs.xml"
aapt package -f -x -M "$fwext/AndroidManifest.xml" -S "$fwext/res" -I "$fw" -F "$fwext/fwext.apk"

assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resdirs[@]}" "${assets[@]}" \
  -I "$fw" -I "$fwext/fwext.apk" -J "$work/r" -F "$target/resources.apk" 2>&1 \
  | grep -v -e 'ResTable_typeSpec entry count inconsistent' -e 'is beyond type entryCount' || true
test -f "$target/resources.apk"

# One R per package, all with the same ids (what aapt's --extra-packages would give)
app_r=$(find "$work/r" -name R.java | head -1)
for pkg in cn.obdavo.blecutter.test cn.obdavo.blecutter "${packages[@]}"; do
  mkdir -p "$gen/${pkg//.//}"
  sed "s/^package .*;/package $pkg;/" "$app_r" > "$gen/${pkg//.//}/R.java"
done
