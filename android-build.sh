#!/usr/bin/env bash
# Maven's generate-sources step: unpacks the AARs that copy-dependencies fetched onto the class
# folders, links the resources with Debian's aapt2 (committed R.java ids pinned as stable ids),
# writes the libraries' R classes, Robolectric's test config and the stubs' TLS keystore.
set -euo pipefail
t=target
rm -rf $t/aar $t/res $t/generated-sources/r
mkdir -p $t/aar $t/res $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
libs=() pkgs=()
for a in $t/aars/*.aar $t/test-aars/*.aar; do
    n=$(basename "$a" .aar) out=$t/classes
    if [[ $a == $t/test-aars/* ]]; then
        [ -f $t/aars/$n.aar ] && continue
        out=$t/test-classes
    fi
    d=$t/aar/$n
    unzip -qo "$a" -d $d
    for j in $d/classes.jar $d/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d $out
    done
    if [ $out = $t/classes ] && [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
        aapt2 compile --dir $d/res -o $t/res/$n.zip
        libs+=(-R $t/res/$n.zip)
        p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
        [ "$p" = androidx.cardview ] || pkgs+=("$p")
    fi
done

# One stable id per int of the committed R classes; style names take '.' where R has '_'.
awk '/static final class/ { type = $5 }
     type != "styleable" && /static final int [A-Za-z0-9_]+ = [0-9]+;/ {
         name = $5; value = $7; sub(/;/, "", value)
         if (type == "style") gsub(/_/, ".", name)
         printf "zen.jiao.howtocontrolbodyodor:%s/%s = 0x%x\n", type, name, value }' \
    src/main/java/zen/jiao/howtocontrolbodyodor/R.java src/main/java/androidx/cardview/R.java > $t/stable-ids.txt

aapt2 compile --dir src/main/res -o $t/res/app.zip
aapt2 link -o $t/resources.ap_ -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml --stable-ids $t/stable-ids.txt --auto-add-overlay \
    "${libs[@]}" -R $t/res/app.zip \
    --java $t/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# The app's own R.java is committed.
rm $t/generated-sources/r/zen/jiao/howtocontrolbodyodor/R.java

cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=zen.jiao.howtocontrolbodyodor
EOF

[ -f $t/stubs.p12 ] || keytool -genkeypair -keyalg EC -groupname secp256r1 -alias stubs -dname CN=stubs \
    -ext SAN=dns:content-host.example,dns:bodycare-apps.example -validity 3650 \
    -storetype PKCS12 -keystore $t/stubs.p12 -storepass stubs-pass -keypass stubs-pass 2>/dev/null
