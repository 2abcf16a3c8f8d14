#!/usr/bin/env bash
# Android resource step of the Maven build (run by maven-antrun-plugin in generate-sources).
# Maven puts no AAR on a class path, so this script:
#  - unpacks every AAR of the build into $AAR_DIR/<group path>/<artifact>/<version>/;
#  - extracts the AARs' classes.jar and libs/*.jar into $CLASSES_DIR (the test-scope AARs' into
#    $TEST_CLASSES_DIR), which is on the compile and test class paths;
#  - runs Debian's aapt once over the app's res/ and every AAR's res/ (the app's first, so it
#    wins), which writes R.java for the app and for each library package that reads its own R,
#    and the resource apk that Robolectric loads.
set -euo pipefail

FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk

unpack() { # $1: list file of @REPO@ paths; $2: where the classes go; prints each unpacked dir
    local list=$1 classes=$2 entry aar rel dir jar
    [ -s "$list" ] || return 0
    IFS=: read -r -a entries <<< "$(tr -d '\n' < "$list")"
    for entry in "${entries[@]}"; do
        [ -n "$entry" ] || continue
        aar=${entry/@REPO@/$M2_REPO}
        rel=${entry#@REPO@/}
        dir=$AAR_DIR/$(dirname "$rel")
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            # unzip exits with 11 when a jar holds no META-INF to leave out
            [ -f "$jar" ] && { unzip -qqo "$jar" -d "$classes" -x 'META-INF/*' || [ $? -eq 11 ]; }
        done
        echo "$dir"
    done
}

mkdir -p "$AAR_DIR" "$CLASSES_DIR" "$TEST_CLASSES_DIR" "$GEN_DIR" "$(dirname "$RES_APK")"
mapfile -t aar_dirs < <(unpack "$AAR_LIST" "$CLASSES_DIR")
unpack "$TEST_AAR_LIST" "$TEST_CLASSES_DIR" > /dev/null

res_args=(-S "$RES_DIR")
packages=()
for dir in "${aar_dirs[@]}"; do
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
done

# A library package gets an R when its classes read it, or when the app's sources name it.
extra=()
for pkg in "${packages[@]}"; do
    path=${pkg//./\/}
    if grep -rqsF "$path/R\$" "$CLASSES_DIR" || grep -rqsE "${pkg//./\\.}\\.R[.;]" "$SRC_DIR"; then
        extra+=("$pkg")
    fi
done

assets_args=()
[ -d "$ASSETS_DIR" ] && assets_args=(-A "$ASSETS_DIR")

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$MANIFEST" "${res_args[@]}" "${assets_args[@]}" \
    -I "$FRAMEWORK_RES" -J "$GEN_DIR" \
    --extra-packages "$(IFS=:; echo "${extra[*]}")" \
    -F "$RES_APK"
