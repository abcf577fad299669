#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin). Maven has already resolved the AARs and written their
# local-repository paths, in Maven's class path order, to $AAR_LIST (main) and $TEST_AAR_LIST
# (test-only, e.g. androidx.test:monitor). This script
#   1. unpacks each AAR into $AAR_DIR/<groupId.artifactId-version>/;
#   2. puts the AARs' classes on the class paths: main ones into $CLASSES (target/classes, on both
#      the compile and the test class path), test-only ones into $TEST_CLASSES (target/test-classes);
#   3. runs Debian's aapt (v1) on the app's resources plus every AAR's res/ folder, giving R.java for
#      the app package and, via --extra-packages, for each library package that has resources and
#      for the stand-in packages named in $R_PACKAGES (all with the same ids), and the resources apk
#      Robolectric loads in binary-resources mode.
# An AAR listed earlier overrides the resources of one listed later (aapt: first -S wins), so the
# app's direct dependencies win over their own dependencies, as with Gradle's resource merging.
set -euo pipefail
# LOCAL_REPO (optional): the local repository, to name the unpacked folders
: "${MANIFEST:?}" "${APP_RES:?}" "${AAR_LIST:?}" "${TEST_AAR_LIST:?}" "${AAR_DIR:?}" \
  "${CLASSES:?}" "${TEST_CLASSES:?}" "${GEN_DIR:?}" "${RES_APK:?}" "${ASSETS_DIR:?}"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "$tool not found: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install android-framework-res" >&2; exit 1; }

# list file: paths joined by the path separator (':'), no final newline; echo one per line
aar_paths() { { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; }

unpack() {  # $1 = .aar path in the local repository -> prints the unpacked folder
  # folder named groupId.artifactId-version: artifactIds alone clash (android.arch.core:runtime and
  # android.arch.lifecycle:runtime)
  local aar=$1 name
  if [ -n "${LOCAL_REPO:-}" ] && [[ "$aar" == "$LOCAL_REPO"/* ]]; then
    name=$(dirname "$(dirname "${aar#"$LOCAL_REPO"/}")" | tr / .)-$(basename "$(dirname "$aar")")
  else
    name=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")").$(basename "$aar" .aar)
  fi
  local dir="$AAR_DIR/$name"
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qq -o "$aar" -d "$dir"
    touch "$dir/.unpacked"
  fi
  echo "$dir"
}

classes_into() {  # $1 = unpacked AAR folder, $2 = class output folder
  mkdir -p "$2"
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$2"
  done
  return 0
}

mkdir -p "$AAR_DIR"
res_args=()
# stand-in libraries in stubs/ whose code reads their own R (R_PACKAGES: ':'-separated, optional)
read -r -a packages <<< "$(echo "${R_PACKAGES:-}" | tr ':' ' ')"
[ -d "$APP_RES" ] && res_args+=(-S "$APP_RES")
app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
while read -r aar; do
  dir=$(unpack "$aar")
  classes_into "$dir" "$CLASSES"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ] && [ "$pkg" != "$app_package" ] && [[ " ${packages[*]:-} " != *" $pkg "* ]]; then
      packages+=("$pkg")
    fi
  fi
done < <(aar_paths "$AAR_LIST")

while read -r aar; do
  classes_into "$(unpack "$aar")" "$TEST_CLASSES"
done < <(aar_paths "$TEST_AAR_LIST")

mkdir -p "$GEN_DIR" "$(dirname "$RES_APK")" "$ASSETS_DIR"
extra=()
[ ${#packages[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
echo "aapt: ${#res_args[@]} -S args, extra packages: ${packages[*]:-none}"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${res_args[@]}" -A "$ASSETS_DIR" \
  -J "$GEN_DIR" "${extra[@]}" -F "$RES_APK"
