#!/bin/sh
# Android build steps that Maven can't do, run by exec-maven-plugin in generate-sources, after
# maven-dependency-plugin copied the AAR files to target/aar/main (compile+runtime) and target/aar/test (test).
#   0. the sources to compile: a copy of src/main/java and stubs/ in target/src-main, less the parts
#      that the pom's build.excludes lists (paths below those two folders).
#   1. AAR classes onto the class path: each AAR's classes.jar + libs/*.jar unzipped into
#      target/classes (main AARs) or target/test-classes (test-only AARs, e.g. androidx.test:monitor);
#   2. aapt (v1, Debian) on src/main/res + the AARs' res/ -> target/generated-sources/aapt/**/R.java
#      (app package + every AAR package that has an R.txt) and target/resources.ap_;
#   3. com/android/tools/test_config.properties for Robolectric, in target/test-classes.
# Usage: android-prebuild.sh <project.basedir> <project.build.directory> [android-all.jar] [excludes] [application id] [more R packages]
# Needs: a JDK (jar, javap: $JAVA_HOME/bin or PATH), Debian packages aapt and android-framework-res.
set -eu

BASE=$(cd "$1" && pwd)
OUT=$(mkdir -p "$2" && cd "$2" && pwd)
ANDROID_ALL=${3:-}
EXCLUDES=${4:-}
APP_ID=${5:-}                    # the application id; the manifest's package stays R's package
EXTRA_R=${6:-}                   # more packages that get a copy of R (colon-separated)
JDK_BIN=${JAVA_HOME:+$JAVA_HOME/bin/}
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml

if ! command -v "$AAPT" >/dev/null 2>&1 || [ ! -f "$FRAMEWORK" ]; then
  echo "android-prebuild: needs aapt and $FRAMEWORK: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

# 0. Sources -----------------------------------------------------------------------------------------
SRC=$OUT/src-main
rm -rf "$SRC"
mkdir -p "$SRC"
cp -R "$BASE/src/main/java/." "$SRC/"
if [ -d "$BASE/stubs" ]; then
  (cd "$BASE/stubs" && find . \( -name '*.java' -o -name '*.kt' \) -exec cp --parents {} "$SRC/" \;)
fi
for part in $EXCLUDES; do
  (cd "$SRC" && rm -rf -- $part)
done

# 1. AAR classes onto the class path -------------------------------------------------------------
X=$OUT/aar-x                     # extracted AARs, rebuilt every time from the current dependency set
rm -rf "$X"
extract() { # $1: main|test, $2: class output folder
  mkdir -p "$X/$1" "$2"
  for aar in "$OUT/aar/$1"/*.aar; do
    [ -f "$aar" ] || continue
    dir=$X/$1/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && "${JDK_BIN}jar" xf "$aar")
  done
  for jar in "$X/$1"/*/classes.jar "$X/$1"/*/libs/*.jar; do
    [ -f "$jar" ] || continue
    (cd "$2" && "${JDK_BIN}jar" xf "$jar")
  done
  rm -f "$2/module-info.class"   # a stray module descriptor would make javac treat the folder as a module
  rm -rf "$2/META-INF/versions"
}
extract main "$OUT/classes"
extract test "$OUT/test-classes"
rm -rf "$OUT/aar"                # so the next build copies exactly the AARs it resolves (no stale versions)

# 2. Resources ------------------------------------------------------------------------------------
# Copy each AAR's res/, rewriting what aapt v1 rejects (AGP's aapt2 accepts it):
#   <id name="x"/>                            -> <item type="id" name="x"/>
#   <attr format="..." name="android:x"/>     -> <attr name="android:x"/>   (redefined framework attr)
RES=$OUT/aar-res
rm -rf "$RES"
mkdir -p "$RES"
set --                           # "$@" collects aapt arguments
PACKAGES=""
for aar in "$X"/main/*/; do
  [ -d "$aar" ] || continue
  name=$(basename "$aar")
  if [ -d "$aar/res" ]; then
    cp -R "$aar/res" "$RES/$name"
    find "$RES/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    set -- "$@" -S "$RES/$name"
  fi
  if [ -s "$aar/R.txt" ]; then   # the library's code reads <its package>.R
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && PACKAGES="$PACKAGES:$pkg"
  fi
done
if [ -n "$EXTRA_R" ]; then PACKAGES="$PACKAGES:$EXTRA_R"; fi
if [ -n "$PACKAGES" ]; then set -- "$@" --extra-packages "${PACKAGES#:}"; fi
if [ -n "$APP_ID" ]; then set -- "$@" --rename-manifest-package "$APP_ID"; fi

# Framework attributes newer than framework-res.apk (API 29), e.g. android:lStar (androidx.core >= 1.7):
# a small include package "android" declaring them with their real ids, read from android-all.
if [ -n "$ANDROID_ALL" ] && [ -f "$ANDROID_ALL" ]; then
  EXTRA=$OUT/framework-extra
  if [ ! -f "$EXTRA/extra.apk" ]; then
    rm -rf "$EXTRA"
    mkdir -p "$EXTRA/res/values"
    last=$("$AAPT" dump resources "$FRAMEWORK" | sed -n 's/.*spec resource 0x\(0101[0-9a-f]*\) android:attr\/.*/\1/p' | sort | tail -n 1)
    last=$(printf '%d' "0x$last")
    {
      echo '<resources>'
      "${JDK_BIN}javap" -constants -cp "$ANDROID_ALL" 'android.R$attr' \
        | sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \([0-9]*\);.*/\1 \2/p' \
        | while read -r attr id; do
            [ "$id" -gt "$last" ] || continue
            printf '  <attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>\n' "$attr"
            printf '  <public type="attr" name="%s" id="0x%08x"/>\n' "$attr" "$id"
          done
      echo '</resources>'
    } > "$EXTRA/res/values/attrs.xml"
    echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$EXTRA/AndroidManifest.xml"
    "$AAPT" package -f -x -M "$EXTRA/AndroidManifest.xml" -S "$EXTRA/res" -F "$EXTRA/extra.apk"
  fi
  set -- "$@" -I "$EXTRA/extra.apk"
fi

if [ -d "$BASE/src/main/assets" ]; then set -- "$@" -A "$BASE/src/main/assets"; fi

GEN=$OUT/generated-sources/aapt
rm -rf "$GEN"
mkdir -p "$GEN"
# -S order is priority order: the app's res first, then the AARs' (overlays, added by --auto-add-overlay)
if ! "$AAPT" package -f -m --auto-add-overlay \
    -M "$MANIFEST" -S "$BASE/src/main/res" -I "$FRAMEWORK" "$@" \
    -J "$GEN" -F "$OUT/resources.ap_" > "$OUT/aapt.log" 2>&1; then
  cat "$OUT/aapt.log" >&2
  exit 1
fi
grep -v -e '^ResourceType W' -e '^$' "$OUT/aapt.log" || true   # drop extra.apk's entry-count noise

# 3. Robolectric reads this from the test class path ------------------------------------------------
APP_PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n 1)
# the merged manifest, as the Android build writes it: the application id as package, class names in full
MERGED=$OUT/merged/AndroidManifest.xml
mkdir -p "$OUT/merged"
sed -e "s#android:name=\"\.#android:name=\"$APP_PACKAGE.#g" \
    -e "s#package=\"$APP_PACKAGE\"#package=\"${APP_ID:-$APP_PACKAGE}\"#" "$MANIFEST" > "$MERGED"
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MERGED
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
