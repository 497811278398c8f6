#!/bin/bash
# Unpacks the AARs that Maven copied into target/aar-files, puts their classes on the class path
# and links the app's resources with theirs through aapt, which writes R for every package.
set -e
cd "$(dirname "$0")/.."
T=target
unpack() { # archive, directory
    mkdir -p "$2"
    if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
res_args=()
packages=()
for kind in main test; do
    classes=$T/classes
    [ "$kind" = test ] && classes=$T/test-classes
    mkdir -p "$classes"
    for aar in "$T"/aar-files/$kind/*.aar; do
        [ -e "$aar" ] || continue
        dir=$T/aars/$(basename "$aar" .aar)
        rm -rf "$dir"
        unpack "$(realpath "$aar")" "$dir"
        [ -f "$dir/classes.jar" ] && unpack "$(realpath "$dir/classes.jar")" "$classes"
        for jar in "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unpack "$(realpath "$jar")" "$classes"
        done
        if [ "$kind" = main ]; then
            [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
            pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
            if [ -n "$pkg" ] && [[ ! " ${packages[*]} " =~ " $pkg " ]]; then packages+=("$pkg"); fi
        fi
    done
done
rm -rf $T/classes/META-INF/*.SF $T/classes/META-INF/*.RSA 2>/dev/null || true
mkdir -p $T/generated-sources/r
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res_args[@]}" \
    --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_
