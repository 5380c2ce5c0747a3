#!/usr/bin/env bash
# Run by Maven in generate-sources (exec-maven-plugin), from the project directory.
#   target/src/                      src/main/java less the excluded paths, and stubs/java
#   target/classes/                  classes.jar (+ libs/*.jar) of every AAR
#   target/generated-sources/aapt/   R.java of every library package and of the packages in $3
#   target/resources.ap_             the linked resources (+ src/main/assets) Robolectric loads
#   target/test-classes/com/android/tools/test_config.properties   tells Robolectric where it is
# Usage: aar-res.sh <file: ':'-separated dependency paths, Maven order> <app package> <pkg:pkg...>
#                   <paths under src/main/java left out of the build, whitespace-separated>
set -euo pipefail
list=$1; app_pkg=$2; own_pkgs=${3:-}; excluded=${4:-}
T=target; FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f $FW ] ||
  { echo "needs: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
rm -rf "$T/src" "$T/aar" "$T/generated-sources/aapt" "$T/shim" "$T/resources.ap_"
mkdir -p "$T/aar" "$T/generated-sources/aapt" "$T/classes/META-INF" "$T/shim/res/values" \
         "$T/test-classes/com/android/tools"

cp -r src/main/java "$T/src"
for p in $excluded; do rm -rf "${T:?}/src/$p"; done
[ -d stubs/java ] && cp -r stubs/java/. "$T/src/"

S=(); PKGS=()
for aar in $(tr ':' '\n' < "$list" | grep '\.aar$'); do   # Maven order: dependents first
  n=$(basename "$aar" .aar); d=$T/aar/$n
  unzip -q -o "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    # keep each .kotlin_module (kotlinc needs them for top-level functions), renamed so that
    # none overwrites another
    for m in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null); do
      unzip -p "$j" "$m" > "$T/classes/META-INF/$n-${m#META-INF/}"
    done
    unzip -qq -o "$j" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && PKGS+=("$pkg")     # AARs ship no R classes: aapt makes them
  [ -d "$d/res" ] || continue
  # framework-res is API 29: drop API 30+ dirs (material's color-v31 etc. use @android:color/system_*)
  find "$d/res" -maxdepth 1 -type d -regextype posix-extended \
       -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
  # expand <macro>s (material >= 1.7), which Debian's aapt2 does not know
  fix=$T/aar/$n.sed
  { grep -rhoE '<macro name="[A-Za-z0-9_]+">[^<]*</macro>' "$d/res" --include='*.xml' || true; } \
    | sed -E 's|<macro name="([A-Za-z0-9_]+)">([^<]*)</macro>|s#@macro/\1(["<])#\2\\1#g|' > "$fix"
  echo 's#<macro name="[A-Za-z0-9_]*">[^<]*</macro>##g' >> "$fix"
  find "$d/res" -name '*.xml' -exec sed -i -E -f "$fix" {} +
  aapt2 compile --dir "$d/res" -o "$T/aar/$n.flat.zip"
  S=(-R "$T/aar/$n.flat.zip" "${S[@]}")     # aapt2: later overlays win, so lowest priority first
done

# android:lStar (API 31; androidx.core >= 1.7 declares it) is not in framework-res 29: a second
# "android" package (aapt -x gives it id 0x01) declares it with its real public id.
cat > "$T/shim/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
cat > "$T/shim/res/values/attrs.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x0101064b"/>
</resources>
XML
aapt package -f -x -M "$T/shim/AndroidManifest.xml" -S "$T/shim/res" -F "$T/shim/android.apk"

# the committed R classes keep their numeric ids
python3 tools/stable-ids.py "$app_pkg" "$T/stable-ids.txt" $(find src/main/java -name R.java)

extra=$(IFS=:; echo "${PKGS[*]}${own_pkgs:+:$own_pkgs}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 compile --dir src/main/res -o "$T/app.flat.zip"
aapt2 link -o "$T/resources.ap_" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  -I "$FW" -I "$T/shim/android.apk" "${S[@]}" -R "$T/app.flat.zip" "${assets[@]}" \
  --java "$T/generated-sources/aapt" --extra-packages "$extra" \
  --stable-ids "$T/stable-ids.txt" > "$T/aapt.log" 2>&1 || { cat "$T/aapt.log" >&2; exit 1; }
grep -v 'entry count inconsistent\|beyond type entryCount' "$T/aapt.log" || true  # shim noise

# a package whose R.java is committed keeps it
for r in $(cd "$T/generated-sources/aapt" && find . -name R.java); do
  if [ -f "src/main/java/$r" ]; then rm "$T/generated-sources/aapt/$r"; fi
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$app_pkg
PROPS
