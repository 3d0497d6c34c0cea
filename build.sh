#!/bin/sh -e
mvn -q dependency:copy -Dartifact=org.robolectric:android-all:14-robolectric-10818077 -DoutputDirectory=target
cd target
javac -cp android-all-*.jar -d classes ../src/main/java/app/cyvatra/game/*.java
awk '/ class /{t=$5} / int /{n=$4; if (t == "style") gsub("_", ".", n); sub(";", "", $6); print "app.cyvatra.game:" t "/" n " = " $6}' ../src/main/java/app/cyvatra/game/R.java > ids
aapt2 compile --dir ../src/main/res -o res.zip
aapt2 link -I android-all-*.jar --manifest ../src/main/AndroidManifest.xml --stable-ids ids -o app.apk res.zip
# Job 1: each id of R names its resource, of that type and name.
aapt2 dump resources app.apk | awk '/resource 0x/{print "app.cyvatra.game:" $3 " = " $2}' | diff - ids
# Job 2: the launcher starts MainActivity.
aapt2 dump badging app.apk | grep "launchable-activity: name='app.cyvatra.game.MainActivity'"
echo "2 passed, 0 failed"
