#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the served .aar libraries onto the class paths,
# compiles the resources with Debian's aapt (R classes for the app and for every library that has
# resources, and the resource apk that Robolectric reads), writes Robolectric's test_config.properties
# and builds the host stand-in of the photofilters native library.
set -euo pipefail
target=$1 framework=$2
base=$(cd "$(dirname "$0")" && pwd)
pkg=com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps

unpack() { # folder of .aar files, folder that gets their classes
    for aar in "$1"/*.aar; do
        local dir="$target/unpacked/$(basename "$aar" .aar)"
        [ -d "$dir" ] || { mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; }
        [ ! -f "$dir/classes.jar" ] || unzip -qn "$dir/classes.jar" -d "$2" -x 'META-INF/*'
    done
}
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/native"
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-classes"

res=(-S "$base/src/main/res") pkgs=()
for aar in "$target"/aars/*.aar; do
    dir="$target/unpacked/$(basename "$aar" .aar)"
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
assets=()
[ ! -d "$base/src/main/assets" ] || assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -I "$framework" -M "$base/src/main/AndroidManifest.xml" \
    "${res[@]}" "${assets[@]}" -J "$target/generated-sources/r" -F "$target/app.apk" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/app.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=$pkg
PROPS

gcc -shared -fPIC -o "$target/native/libNativeImageProcessor.so" "$base/stubs/native/NativeImageProcessor.c"
