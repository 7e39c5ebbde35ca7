set -e
mvn -q test-compile
m=~/.m2/repository
cp -r src/main/res target
awk 'BEGIN{print "<resources>"}/class/{t=$5}/=0x/{split($4,f,/[=;]/);n=" name=\""f[1]"\"";print "<public type=\""t"\""n" id=\""f[2]"\"/>";if(t=="id")print "<item type=\"id\""n"/>"}END{print "</resources>"}' src/main/java/*/*/*/R.java >target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I $m/org/robolectric/android-all/14*/*.jar -F target/app.apk
unzip -p $m/androidx/test/monitor/*/*.aar classes.jar | (cd target/test-classes && jar x)
mvn test
