#!/bin/sh
# Runs in generate-sources (exec-maven-plugin, pom.xml), after dependency:copy-dependencies put the AARs in target/aars.
# AAR classes.jar -> target/classes; aapt over app + AAR res -> R.java for the app and for every AAR package
# (target/generated-sources/r) and the binary resources apk target/resources.ap_; Robolectric's test_config.properties.
set -e
# every module package of the app gets its own R (AGP makes one per module; here all share the app's resources)
M=com.example.lib_base:com.example.lib_ad:com.example.lib_ali_login:com.example.module_launch:com.example.module_home
M=$M:com.example.module_wx_qian_ming:com.example.module_haq_ge_xing:com.example.module_drawing_board
M=$M:com.example.module_setting:com.example.module_user:com.wu.media:com.wkq.base
T=target; S=; P=; A=
[ -d src/main/assets ] && A="-A src/main/assets"   # assets go into the apk too (no android_merged_assets key in 4.18)
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
for a in $T/aars/*.aar; do
  d=${a%.aar}; rm -rf $d; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  if [ -d $d/res ]; then
    S="$S -S $d/res"
    # AARs built by AGP 4+/aapt2 use constructs Debian's aapt (v1) rejects: <id name=../>, a format= on an
    # android: attr inside declare-styleable, and @id/ forward references in layouts.
    find $d/res -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find $d/res -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
  # an AAR whose R.txt is empty has no R class in its code
  # androidx.cardview and lifecycle-viewmodel-savedstate keep the R classes of the first commit (their numbers)
  k=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  case $k in androidx.cardview|androidx.lifecycle.viewmodel.savedstate) continue;; esac
  [ -s $d/R.txt ] && P="$P:$k"
done
# the first -S wins on duplicates, later ones are overlays (--auto-add-overlay adds what they alone define)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  $A -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --custom-package com.example.template --extra-packages "$M$P" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
EOP
