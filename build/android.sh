#!/usr/bin/env bash
# Does what Maven can't for an Android app: copies src/main/java less build/excluded.txt to target/src,
# puts each AAR's classes on the class path (target/classes), makes R for the app and every package that
# the code and the AARs import, and the resource package that Robolectric loads (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/src $t/classes $t/generated-sources/r
mkdir -p $t/src $t/classes/com/android/tools $t/generated-sources/r
cp -r src/main/java/. $t/src/
sed 's/#.*//' build/excluded.txt | awk 'NF {print $1}' | while read -r f; do rm -f "$t/src/$f"; done
res=(); packages=com.syvetor.answer:com.syvetor.basis:com.syvetor.syhsdk:com.telmeno.core:com.telmeno.core.baiducore:com.telmeno.core.csjcore:com.telmeno.core.kuaishoucore:com.telmeno.core.sigmobcore
for f in $t/aars/*.aar; do
    a=${f%.aar}
    if [ ! -d "$a" ]; then
        unzip -qo "$f" classes.jar 'res/*' AndroidManifest.xml -d "$a" 2>/dev/null || true
        # Debian's aapt knows <item type="id">, not the newer <id> tag
        [ -d "$a/res" ] && find "$a/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id \(name="[^"]*"\)/<item type="id" \1/g' {} +
    fi

    [ -f "$a/classes.jar" ] && unzip -qo "$a/classes.jar" -d $t/classes
    [ -d "$a/res" ] && res+=(-S "$a/res")
    [ -f "$a/AndroidManifest.xml" ] && packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$a/AndroidManifest.xml" | head -1)
done
aapt package -f -m -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --auto-add-overlay --extra-packages "$packages" \
    -I /usr/share/android-framework-res/framework-res.apk -F $t/app.ap_
cat > $t/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app.ap_
android_custom_package=com.elranix.qmnlw
PROPS
