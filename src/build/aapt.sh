#!/usr/bin/env bash
# Build helper, run by Maven in generate-sources: jetifies the support-library AARs, unpacks every AAR's
# classes into target/classes, and runs Debian's aapt over src/main/res and the AARs' res/,
# giving the R classes (target/generated-sources/r) and target/resources.ap_.
# Args: BASEDIR JETIFIER_CLASSPATH
set -euo pipefail
base=$1; jcp=${2:-}
t=$base/target
rm -rf "$t/aar" "$t/jetified" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/jetified" "$t/classes" "$t/generated-sources/r"
IFS=: read -r -a aars < "$t/aars.txt" || true
old=()
for a in "${aars[@]}"; do
  case "$a" in *androidx*) continue;; esac
  unzip -p "$a" classes.jar > "$t/probe.jar" 2>/dev/null || continue
  if unzip -p "$t/probe.jar" 2>/dev/null | grep -ac 'android/support/' >/dev/null; then old+=("$a"); fi
done
if [ ${#old[@]} -gt 0 ]; then java -cp "$jcp" "$base/src/build/Jetify.java" "$t/jetified" "${old[@]}"; fi
res=(); pkgs=(); n=0
for a in "${aars[@]}"; do
  j=$t/jetified/$(basename "$a"); [ -f "$j" ] && a=$j
  n=$((n + 1)); d=$t/aar/$(printf %03d $n)-$(basename "$a" .aar)
  mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes" -x 'META-INF/*' 2>/dev/null || true
  for l in "$d"/libs/*.jar; do [ -f "$l" ] && unzip -qo "$l" -d "$t/classes" -x 'META-INF/*' 2>/dev/null || true; done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 can't read some aapt2-era resources: patch the unpacked copies
    find "$d/res" -maxdepth 1 -type d -name '*-v3[0-9]*' -exec rm -rf {} +
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#(<attr name="android:[^"]*") format="[^"]*"#\1#g; s#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$d/res" -name '*.xml' ! -path '*values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res"); pkgs+=("$pkg")
  elif [ -s "$d/R.txt" ]; then pkgs+=("$pkg"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/resources.ap_"
