#!/usr/bin/env bash
# Run by Maven (generate-sources): lays out the sources that the build compiles, puts each AAR's
# classes on the class path and compiles all resources with Debian's aapt into one table and R.
# Usage: android-res.sh BASEDIR BUILDDIR APP_PACKAGE EXCLUDED_LIST
set -euo pipefail
base=$1; out=$2; pkg=$3; excluded=$4
fw=/usr/share/android-framework-res/framework-res.apk
# Packages whose R the code imports: they share the app's table.
r_packages="com.common.pay com.product.base com.base.subscribe com.callaren.phonelogin com.tools.pay com.tools.pay.huawei com.milavia.ad.sdk.channel.gm"

# 1. Sources: everything under src/main/java and stubs/ but the files the exclusion list names.
rm -rf "$out/src" && mkdir -p "$out/src"
(cd "$base/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > "$out/all-sources.txt"
if [ "$excluded" != none ] && [ -f "$excluded" ]; then
  grep -v '^\s*#' "$excluded" | sed '/^\s*$/d' | sort > "$out/excluded-sorted.txt"
else
  : > "$out/excluded-sorted.txt"
fi
comm -23 "$out/all-sources.txt" "$out/excluded-sorted.txt" > "$out/included-sources.txt"
(cd "$base/src/main/java" && tar cf - -T "$out/included-sources.txt") | (cd "$out/src" && tar xf -)
[ -d "$base/stubs" ] && (cd "$base/stubs" && find . -path ./server -prune -o -type f \( -name '*.kt' -o -name '*.java' \) -print | tar cf - -T -) | (cd "$out/src" && tar xf -)

# 2. AARs: classes on the class path, res fixed for aapt v1.
rm -rf "$out/classes" "$out/test-classes" "$out/aars/x" "$out/android-res"
mkdir -p "$out/classes" "$out/test-classes" "$out/android-res/lib"
aapt dump resources "$fw" | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z_]*\): flags=0x40000000.*/\1/p' | sort -u > "$out/android-res/public-attrs.txt"
fix_args=()
res_args=()
extra=""
for scope in main all; do
  for aar in "$out/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    if [ "$scope" = all ] && [ -e "$out/aars/main/$name.aar" ]; then continue; fi
    dir="$out/aars/x/$scope/$name"
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    dest="$out/classes"; [ "$scope" = all ] && dest="$out/test-classes"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || true
    done
    if [ "$scope" = main ] && [ -d "$dir/res" ]; then
      fix_args+=("$dir/res" "$out/android-res/lib/$name/res")
      res_args+=(-S "$out/android-res/lib/$name/res")
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && extra="$extra:$p"
    fi
  done
done
java "$base/build/ResFix.java" "$out/android-res/public-attrs.txt" 29 "${fix_args[@]}"

# 3. One aapt run: the app's res first, then each library's.
for p in $r_packages; do extra="$extra:$p"; done
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets" ) \
  -I "$fw" --extra-packages "${extra#:}" \
  -J "$out/generated-sources/r" --output-text-symbols "$out/android-res" -F "$out/resources.ap_"

# 4. The device library that appholder.AppGlobals loads: an empty stand-in, built for this machine.
mkdir -p "$out/native" && gcc -shared -fPIC -o "$out/native/libokhelper.so" "$base/stubs/native/okhelper.c"

# 5. Robolectric reads the compiled table.
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
EOF
