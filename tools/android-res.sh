#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# has copied every AAR to target/aars/{main,test}/<groupId>.<artifactId>-<version>.aar.
#   0. unpacks each AAR into target/aars/{main,test}/<groupId>.<artifactId>-<version>/;
#   1. copies each AAR's classes.jar (and libs/*.jar) into target/classes (main AARs)
#      or target/test-classes (test-only AARs), where javac, kotlinc and surefire see them;
#   2. runs aapt once over src/main/res plus every AAR's res/: R.java for the app package
#      and the resources apk for Robolectric; then an R.java for each AAR package that has
#      resources, from the AAR's R.txt and the ids aapt gave (tools/lib-r.awk);
#      and, with tools/app-r.py, the project's own R for each package of tools/r-packages.txt;
#   3. writes Robolectric's com/android/tools/test_config.properties.
# usage: android-res.sh TARGET_DIR APP_PACKAGE FRAMEWORK_RES_APK
set -euo pipefail
target=$1 pkg=$2 framework=$3
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
out=$target/android
mkdir -p "$out" "$target/classes" "$target/test-classes/com/android/tools"

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install android-framework-res" >&2; exit 1; }

# 0. unpack the AARs (once each); drop unpacked dirs whose .aar is gone
for scope in main test; do
  mkdir -p "$aars/$scope"
  for a in "$aars/$scope"/*.aar; do
    [ -f "$a" ] || continue
    d=${a%.aar}
    if [ ! -d "$d" ]; then
      mkdir -p "$d.tmp" && unzip -qo "$a" -d "$d.tmp"
      # aapt (v1, Debian) predates aapt2 syntax found in newer AARs: <id name="x"/>
      if compgen -G "$d.tmp/res/values*/*.xml" >/dev/null; then
        sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' "$d.tmp"/res/values*/*.xml
        # ... and framework-res.apk (API 29) has no android:lStar (API 31), which
        # androidx.core's ColorStateListItem styleable names (lib-r.awk aliases the field)
        sed -i -E 's#<attr name="android:lStar"[[:space:]]*/>##g' "$d.tmp"/res/values*/*.xml
        # ... nor a format on a framework attribute inside a styleable (constraintlayout)
        sed -i -E 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' "$d.tmp"/res/values*/*.xml
      fi
      # ... nor a layout's forward reference to an id declared further down (material)
      if compgen -G "$d.tmp/res/layout*/*.xml" >/dev/null; then
        sed -i -E 's#"@id/#"@+id/#g' "$d.tmp"/res/layout*/*.xml
      fi
      mv "$d.tmp" "$d"
    fi
  done
  for d in "$aars/$scope"/*/; do d=${d%/}; [ -f "$d.aar" ] || rm -rf "$d"; done
done

# 1. classes, redone only when the set of AARs changes
for scope in main test; do
  dest=$target/classes; if [ $scope = test ]; then dest=$target/test-classes; fi
  jars=$(ls -d "$aars/$scope"/*/classes.jar "$aars/$scope"/*/libs/*.jar 2>/dev/null || true)
  sig=$(echo "$jars" | sha1sum | cut -c1-40)
  if [ "$(cat "$out/classes-$scope.sig" 2>/dev/null)" != "$sig" ]; then
    for j in $jars; do unzip -qo "$j" -d "$dest"; done
    echo "$sig" > "$out/classes-$scope.sig"
  fi
done

# 2. resources: app first (it wins), then the AARs as overlays
res_args=(-S "$base/src/main/res")
lib_dirs=()
for d in "$aars"/main/*/ "$aars"/test/*/; do
  [ -d "$d" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  # a library whose R.txt is not empty has code that reads its own <package>.R
  if [ -s "$d/R.txt" ]; then lib_dirs+=("$d"); fi
done

# the app's assets (src/main/assets) go into the resources apk, where Robolectric's AssetManager reads them
asset_args=()
if [ -d "$base/src/main/assets" ]; then asset_args=(-A "$base/src/main/assets"); fi

stamp_inputs=$( (echo "${lib_dirs[@]}"; ls -lR "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "${asset_args[@]:1}"; cat "$base/tools/r-packages.txt"; echo "${res_args[@]}") | sha1sum | cut -c1-40)
if [ "$(cat "$out/aapt.sig" 2>/dev/null)" != "$stamp_inputs" ] || [ ! -f "$out/resources.ap_" ]; then
  rm -rf "$target/generated-sources/r"
  mkdir -p "$target/generated-sources/r"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" \
    "${res_args[@]}" \
    "${asset_args[@]}" \
    -I "$framework" \
    -J "$target/generated-sources/r" \
    --custom-package "$pkg" \
    --output-text-symbols "$out" \
    -F "$out/resources.ap_"
  # One R class per library package, holding only the symbols of that library's R.txt
  # (what its classes can refer to), with the app's final ids. aapt --extra-packages would
  # instead copy every symbol into every package (19 MB of R.java for this sample).
  declare -A rtxt=()
  for d in "${lib_dirs[@]}"; do
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && [ "$p" != "$pkg" ]; then rtxt[$p]+=" $d/R.txt"; fi
  done
  for p in "${!rtxt[@]}"; do
    dir=$target/generated-sources/r/${p//.//}
    mkdir -p "$dir"
    # shellcheck disable=SC2086
    awk -v pkg="$p" -f "$base/tools/lib-r.awk" "$out/R.txt" ${rtxt[$p]} > "$dir/R.java"
  done
  # the project's own R classes in the other packages its code imports an R from
  python3 "$base/tools/app-r.py" "$out/R.txt" "$base/src/main/res" "$base/tools/r-packages.txt" "$target/generated-sources/r"
  echo "$stamp_inputs" > "$out/aapt.sig"
fi

# 3. Robolectric (binary resources mode) reads this from the test class path
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
EOF
