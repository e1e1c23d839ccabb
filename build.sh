#!/bin/bash
set -e
npm ci
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve 'build/lib/[artifact]-[revision].[ext]'
CAP=node_modules/@capacitor/android/capacitor/src/main
mkdir -p build/gen
CP=build/lib/*
PKGS=com.getcapacitor.android
for aar in build/lib/*.aar; do
  d=${aar%.aar}
  unzip -qo $aar -d $d && mkdir -p $d/res
  CP=$CP:$d/classes.jar
  RES="$RES -S $d/res"
  PKGS=$PKGS:$(grep -oP 'package="\K[^"]*' $d/AndroidManifest.xml)
done
sed -i 's/<id name=/<item type="id" name=/' build/lib/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I build/lib/android-all-*.jar -S src/main/res \
  -S $CAP/res $RES -A src/main/assets -A $CAP/assets -J build/gen -F build/app.apk --extra-packages $PKGS
rm -rf build/gen/pgi
javac -nowarn -d build/classes -cp "$CP" $(find src/*/java $CAP/java build/gen -name '*.java')
java -cp "src/test/resources:build/classes:$CP" org.junit.runner.JUnitCore pgi.pricescannerapp.MainActivityTest
