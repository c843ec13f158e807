#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

Maven puts no .aar on a classpath, so this unpacks the AARs that dependency:copy-dependencies left in
target/aar: their classes go into target/classes (the test-only AARs into target/test-classes), and one aapt run
makes R for the app and every library package, plus target/resources.ap_, the resource table, manifest
and assets that Robolectric reads through com/android/tools/test_config.properties.
"""
import glob, io, os, re, shutil, subprocess, zipfile

TARGET = os.path.abspath('target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unpack(aar, classes_dir, into):
    folder = os.path.join(into, os.path.basename(aar)[:-4])
    shutil.rmtree(folder, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(folder)
    for jar in [os.path.join(folder, 'classes.jar')] + glob.glob(os.path.join(folder, 'libs', '*.jar')):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes_dir, [n for n in z.namelist() if not n.startswith('META-INF')])
    return folder


def main():
    resources, packages = [], []
    for scope, classes in (('main', 'classes'), ('test', 'test-classes')):
        for aar in sorted(glob.glob(os.path.join(TARGET, 'aar', scope, '*.aar'))):
            if scope == 'test' and os.path.exists(os.path.join(TARGET, 'aar', 'main', os.path.basename(aar))):
                continue
            folder = unpack(aar, os.path.join(TARGET, classes), os.path.join(TARGET, 'aar', scope + '-unpacked'))
            res = os.path.join(folder, 'res')
            if scope == 'main' and os.path.isdir(res) and os.listdir(res):
                # Debian's aapt does not know aapt2's <id name="x"/> shorthand
                for values in glob.glob(os.path.join(res, 'values*', '*.xml')):
                    text = io.open(values, encoding='utf-8').read()
                    fixed = re.sub(r'<id name=', '<item type="id" name=', text)
                    if fixed != text:
                        io.open(values, 'w', encoding='utf-8').write(fixed)
                resources += ['-S', res]
                manifest = io.open(os.path.join(folder, 'AndroidManifest.xml'), encoding='utf-8').read()
                packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    r_dir = os.path.join(TARGET, 'generated-sources', 'r')
    os.makedirs(r_dir, exist_ok=True)
    apk = os.path.join(TARGET, 'resources.ap_')
    subprocess.check_call(['aapt', 'package', '-f', '-m', '--auto-add-overlay',
                           '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res', '-S', 'stubs/res']
                          + resources + ['-A', 'src/main/assets', '-I', FRAMEWORK,
                                         '--extra-packages', ':'.join(packages), '-J', r_dir, '-F', apk])
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % apk)


if __name__ == '__main__':
    main()
