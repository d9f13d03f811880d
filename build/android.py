#!/usr/bin/env python3
"""The Android part of the Maven build (generate-sources), run as: android.py BASEDIR TARGET

1. Unpacks each AAR's classes.jar and libs/*.jar (classes, and the .kotlin_module files through which
   kotlinc finds top-level functions such as fragment-ktx's FragmentManager.commit) into target/classes (test-only AARs into
   target/test-classes), since Maven puts no AAR on a class path.
2. Copies each AAR's res/ with the rewrites Debian's old aapt needs, then links the app's res and
   theirs with aapt: R.java for the app's packages and every library package, and the resource apk
   that Robolectric reads (com/android/tools/test_config.properties on the test class path).
3. Copies src/main/java, less the files named in build/left-out.txt, into target/app-src, and the
   sources of stubs/, less those named there as stubs/<path>, into target/stub-src: the source folders
   that kotlinc and javac compile.
4. Writes the stand-ins' sample data for the current year into target/seed (stubs/seed-src/make_seed.py).
"""
import os, re, shutil, subprocess, sys, zipfile

BASE, TARGET = sys.argv[1], sys.argv[2]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGES = ["app"]  # R classes the code imports beside the manifest's package


def aars(scope):
    folder = os.path.join(TARGET, "aar", scope)
    return sorted(f for f in os.listdir(folder) if f.endswith(".aar")) if os.path.isdir(folder) else []


def unpack_classes(names, scope, into):
    marker = os.path.join(into, ".aars-" + scope)
    listing = "\n".join(["with kotlin_module"] + names)
    if os.path.exists(marker) and open(marker).read() == listing:
        return
    os.makedirs(into, exist_ok=True)
    for name in names:
        with zipfile.ZipFile(os.path.join(TARGET, "aar", scope if scope == "main" else "all", name)) as aar:
            for entry in aar.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with zipfile.ZipFile(aar.open(entry)) as jar:
                        for member in jar.namelist():
                            if member.endswith(".class") or member.endswith(".kotlin_module"):
                                jar.extract(member, into)
    open(marker, "w").write(listing)


def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')

    def styleable(m):
        return re.sub(r'<attr((?:\s+\w+="[^"]*")*)\s*/>', lambda a: strip_format(a), m.group(0))

    def strip_format(a):
        attrs = a.group(1)
        if 'name="android:' in attrs:
            attrs = re.sub(r'\s+format="[^"]*"', "", attrs)
        return "<attr%s/>" % attrs

    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)


def library_res(names):
    """Copies and rewrites each AAR's res; returns [(res folder, package)]."""
    out = os.path.join(TARGET, "aar-res")
    marker = os.path.join(out, ".done")
    listing = "\n".join(names)
    found = []
    fresh = not (os.path.exists(marker) and open(marker).read() == listing)
    if fresh:
        shutil.rmtree(out, ignore_errors=True)
    macros = {}
    for name in names:
        folder = os.path.join(out, name[:-4])
        with zipfile.ZipFile(os.path.join(TARGET, "aar", "main", name)) as aar:
            package = re.search(rb'package="([^"]+)"', aar.read("AndroidManifest.xml")).group(1).decode()
            entries = [e for e in aar.namelist() if e.startswith("res/") and not e.endswith("/")]
            if not entries:
                continue
            found.append((os.path.join(folder, "res"), package))
            if not fresh:
                continue
            for entry in entries:
                qualifiers = entry.split("/")[1].split("-")
                if any(re.fullmatch(r"v(\d+)", q) and int(q[1:]) >= 30 for q in qualifiers):
                    continue
                data = aar.read(entry)
                path = os.path.join(folder, entry)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                if entry.endswith(".xml"):
                    text = data.decode("utf-8")
                    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                        macros[m.group(1)] = m.group(2)
                    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
                    if qualifiers[0] == "values":
                        text = rewrite_values(text)
                    elif qualifiers[0] == "layout":
                        text = re.sub(r'"@id/', '"@+id/', text)
                    data = text.encode("utf-8")
                open(path, "wb").write(data)
    if fresh:
        for root, _, files in os.walk(out):
            for f in files:
                if f.endswith(".xml"):
                    path = os.path.join(root, f)
                    text = open(path, encoding="utf-8").read()
                    if "@macro/" in text:
                        text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
                        open(path, "w", encoding="utf-8").write(text)
        open(marker, "w").write(listing)
    return found


def link_resources(libraries):
    manifest = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
    r_dir = os.path.join(TARGET, "generated-sources", "r")
    apk = os.path.join(TARGET, "resources.ap_")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    packages = APP_PACKAGES + sorted({p for _, p in libraries})
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", manifest, "-I", FRAMEWORK, "-S", os.path.join(BASE, "src", "main", "res")]
    for res, _ in libraries:
        command += ["-S", res]
    command += ["--extra-packages", ":".join(packages), "-J", r_dir, "-F", apk]
    subprocess.run(command, check=True)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (manifest, apk, "com.myApp.mazala.kuakiroho"))


def left_out():
    names = set()
    with open(os.path.join(BASE, "build", "left-out.txt"), encoding="utf-8") as f:
        for line in f:
            if line.strip() and not line.startswith("#"):
                names.add(line.split("\t")[0].strip())
    return names


def app_sources(source, out, prefix=""):
    skip = left_out()
    wanted = set()
    for root, _, files in os.walk(source):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), source)
            if prefix + rel not in skip and (not prefix or f.endswith((".java", ".kt"))):
                wanted.add(rel)
    for root, _, files in os.walk(out):
        for f in files:
            path = os.path.join(root, f)
            if os.path.relpath(path, out) not in wanted:
                os.remove(path)
    for rel in wanted:
        src, dst = os.path.join(source, rel), os.path.join(out, rel)
        if not os.path.exists(dst) or os.path.getmtime(dst) != os.path.getmtime(src):
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)


main_aars = aars("main")
unpack_classes(main_aars, "main", os.path.join(TARGET, "classes"))
unpack_classes([a for a in aars("all") if a not in main_aars], "test", os.path.join(TARGET, "test-classes"))
link_resources(library_res(main_aars))
app_sources(os.path.join(BASE, "src", "main", "java"), os.path.join(TARGET, "app-src"))
app_sources(os.path.join(BASE, "stubs"), os.path.join(TARGET, "stub-src"), "stubs/")
subprocess.run([sys.executable, os.path.join(BASE, "stubs", "seed-src", "make_seed.py"), os.path.join(TARGET, "seed")],
               check=True)
