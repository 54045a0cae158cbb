#!/usr/bin/env python3
"""Android part of the Maven build: unpacks the AARs, runs Debian's aapt v1 over the app's and the
libraries' resources, and writes the R classes that aapt does not.

Usage: android_res.py BASEDIR TARGETDIR
- every AAR's classes.jar and libs/*.jar go to target/classes (test AARs: target/test-classes);
- its res/ is copied and mended where aapt v1 cannot read it (the app's own files are not touched);
- aapt makes target/resources.ap_ and the symbol table target/r/R.txt;
- each library package gets its R from its own R.txt with the values aapt gave, and each module
  without a hand-written R.java gets the whole table;
- a hand-written R field whose resource aapt made must have the same value, or the build fails.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE, TARGET = sys.argv[1], sys.argv[2]
SRC_DIRS = [os.path.join(BASE, 'src/main/java'), os.path.join(BASE, 'stubs')]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# The type ids of the first commit's R.java files; anim (0x01) cannot be pinned with aapt v1.
TYPE_IDS = {'attr': 0x03, 'color': 0x05, 'drawable': 0x07, 'id': 0x08, 'layout': 0x0b,
            'mipmap': 0x0e, 'string': 0x11, 'style': 0x12, 'xml': 0x14}
VALUE_TYPES = {'string-array': 'array', 'integer-array': 'array', 'array': 'array', 'bool': 'bool',
               'color': 'color', 'dimen': 'dimen', 'integer': 'integer', 'plurals': 'plurals',
               'string': 'string', 'style': 'style', 'attr': 'attr', 'fraction': 'fraction'}


def unpack(kind, classes):
    out_dirs = []
    for aar in sorted(glob.glob(f'{TARGET}/aars/{kind}/*.aar')):
        out = f'{TARGET}/aars/x/' + os.path.basename(aar)[:-4]
        out_dirs.append(out)
        if os.path.exists(out + '/.done'):
            continue
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [out + '/classes.jar'] + glob.glob(out + '/libs/*.jar'):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.endswith('module-info.class')])
        if os.path.isdir(out + '/res'):
            mend_res(out + '/res')
        open(out + '/.done', 'w').close()
    return out_dirs


def mend_res(res):
    """Rewrites what aapt v1 cannot read in an unpacked library's resources."""
    for d in glob.glob(res + '/*-v3[1-9]*') + glob.glob(res + '/*-v[4-9][0-9]*'):
        shutil.rmtree(d)
    ids = set()
    files = glob.glob(res + '/*/*.xml')
    for f in files:
        ids.update(re.findall(r'@\+id/([\w.]+)', open(f, encoding='utf-8').read()))
    macros = {}
    for f in glob.glob(res + '/values*/*.xml'):
        for name, value in re.findall(r'<macro name="([\w.]+)">(.*?)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = value.strip()
    for f in files:
        s = t = open(f, encoding='utf-8').read()
        s = re.sub(r'<id (name="[\w.]+")\s*/>', r'<item type="id" \1/>', s)
        s = re.sub(r'<macro name="[\w.]+">.*?</macro>', '', s)
        s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m[1]], s)
        s = re.sub(r'(<attr name="android:\w+") format="[\w|]+"', r'\1', s)
        s = re.sub(r'<attr format="[\w|]+" (name="android:\w+")', r'<attr \1', s)
        s = re.sub(r'<dimen (name="[\w.]+")>(-?[\d.]+%)</dimen>', r'<item type="dimen" format="fraction" \1>\2</item>', s)
        s = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', s)
        s = re.sub(r'\s+android:lStar="[^"]*"', '', s)
        if s != t:
            open(f, 'w', encoding='utf-8').write(s)
    if ids:
        os.makedirs(res + '/values', exist_ok=True)
        with open(res + '/values/ids_declared.xml', 'w') as w:
            w.write('<resources>\n' + ''.join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')


def resource_names(res_dirs):
    """One existing resource name for each resource type, to pin the type's id."""
    names = {}
    for res in res_dirs:
        for f in glob.glob(res + '/*/*'):
            folder = os.path.basename(os.path.dirname(f)).split('-')[0]
            if folder != 'values':
                names.setdefault(folder, os.path.basename(f).split('.')[0])
                continue
            s = open(f, encoding='utf-8').read()
            for tag, name in re.findall(r'<([\w-]+) name="([\w.]+)"', s):
                if tag in VALUE_TYPES:
                    names.setdefault(VALUE_TYPES[tag], name)
            for typ, name in re.findall(r'<item type="(\w+)"[^>]*name="([\w.]+)"', s):
                names.setdefault(typ, name)
    return names


def type_pins(res_dirs, app_res):
    """aapt v1 aborts ("First type is not attr!") unless every type gets a pinned id once attr is
    pinned; the types the app's public.xml does not pin are pinned here, on free type ids."""
    public = open(app_res + '/values/public.xml', encoding='utf-8').read()
    pinned = set(re.findall(r'<public type="(\w+)"', public))
    free = [t for t in range(0x02, 0x40) if t not in TYPE_IDS.values()]
    lines = []
    for typ, name in sorted(resource_names([app_res] + res_dirs).items()):
        if typ in pinned:
            continue
        tid = TYPE_IDS.get(typ) or free.pop(0)
        lines.append(f'<public type="{typ}" name="{name}" id="0x7f{tid:02x}0000"/>\n')
    out = f'{TARGET}/type-pins'
    os.makedirs(out + '/values', exist_ok=True)
    open(out + '/values/public.xml', 'w').write('<resources>\n' + ''.join(lines) + '</resources>\n')
    return out


def read_symbols(path):
    """R.txt lines, as {(type, name): (java type, value)}."""
    table = {}
    for line in open(path):
        m = re.match(r'(int(?:\[\])?) (\w+) (\w+) (.*)', line.strip())
        if m:
            table[(m[2], m[3])] = (m[1], m[4])
    return table


def dropped_android_attr(key):
    """The styleable index of an android: attr dropped for aapt (android:lStar) reads the library's
    attr of the same name."""
    return (key[0], key[1].replace('_android_', '_'))


def write_r(package, entries, out):
    by_type = {}
    for (typ, name), (jtype, value) in entries:
        by_type.setdefault(typ, []).append(f'    public static {jtype} {name} = {value};\n')
    d = os.path.join(out, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(d + '/R.java', 'w') as w:
        w.write(f'package {package};\n\npublic final class R {{\n')
        for typ, fields in sorted(by_type.items()):
            w.write(f'  public static final class {typ} {{\n' + ''.join(fields) + '  }\n')
        w.write('}\n')


def hand_written_r():
    found = {}
    for d in SRC_DIRS:
        for f in glob.glob(d + '/**/R.java', recursive=True):
            package = os.path.relpath(os.path.dirname(f), d).replace('/', '.')
            found[package] = f
    return found


def packages_needing_r():
    """Packages whose R the sources use: imported as x.R, or used bare in package x."""
    wanted = set()
    for d in SRC_DIRS:
        for f in glob.glob(d + '/**/*.kt', recursive=True) + glob.glob(d + '/**/*.java', recursive=True):
            s = open(f, encoding='utf-8').read()
            wanted.update(re.findall(r'^import ([\w.]+)\.R;?$', s, re.M))
            m = re.search(r'^package ([\w.]+)', s, re.M)
            if m and re.search(r'(?<![\w.])R\.\w+\.\w', s) and not re.search(r'^import [\w.]+\.R;?$', s, re.M):
                wanted.add(m[1])
    return wanted


def check_pins(symbols, hand):
    wrong = []
    for package, f in hand.items():
        typ = None
        for line in open(f):
            m = re.search(r'class (\w+) \{', line)
            if m:
                typ = m[1]
            m = re.search(r'int (\w+) = (\d+);', line)
            if m and typ not in ('styleable', 'anim') and (typ, m[1]) in symbols:
                got = int(symbols[(typ, m[1])][1], 16)
                if got != int(m[2]):
                    wrong.append(f'{package}.R.{typ}.{m[1]}: R.java {int(m[2]):#x}, aapt {got:#x}')
    if wrong:
        sys.exit('resource ids that public.xml does not pin to R.java:\n' + '\n'.join(wrong))


def main():
    main_aars = unpack('main', f'{TARGET}/classes')
    unpack('test', f'{TARGET}/test-classes')
    app_res = os.path.join(BASE, 'src/main/res')
    # The old support library (ARouter's) repeats AndroidX's resources: its classes are kept only.
    lib_res = [d + '/res' for d in main_aars if os.path.isdir(d + '/res')
               and not os.path.basename(d).startswith(('com.android.support.', 'android.arch.'))]
    pins = type_pins(lib_res, app_res)
    rdir = f'{TARGET}/r'
    os.makedirs(rdir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '--no-version-vectors',
           '-M', os.path.join(BASE, 'src/main/AndroidManifest.xml'), '-S', app_res, '-S', pins]
    for r in lib_res:
        cmd += ['-S', r]
    assets = os.path.join(BASE, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-F', f'{TARGET}/resources.ap_', '-J', rdir, '--output-text-symbols', rdir]
    if subprocess.run(cmd).returncode:
        sys.exit('aapt failed')
    symbols = read_symbols(rdir + '/R.txt')
    hand = hand_written_r()
    check_pins(symbols, hand)
    out = f'{TARGET}/generated-sources/r'
    shutil.rmtree(out, ignore_errors=True)
    for d in main_aars:
        if not os.path.exists(d + '/R.txt'):
            continue
        package = re.search(r'package="([\w.]+)"', open(d + '/AndroidManifest.xml').read())[1]
        if package in hand:
            continue
        wanted = read_symbols(d + '/R.txt')
        write_r(package, [(k, symbols.get(k) or symbols[dropped_android_attr(k)]) for k in wanted
                          if k in symbols or dropped_android_attr(k) in symbols], out)
    for package in packages_needing_r() - set(hand):
        write_r(package, list(symbols.items()), out)


main()
