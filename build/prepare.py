#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (pom.xml, exec-maven-plugin).

1. Stages the sources that are in the build: every file under src/main/java except those the
   README's section "Out of the build" lists under "Not in yet" and "Stays out" (a path in
   backticks at the start of a list item; a path ending in "/" is a folder).
2. Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes into
   target/classes (test-only AARs into target/test-classes), their res folders into
   target/aar-res, mended where Debian's aapt (v1) can't read them.
3. Runs aapt on the manifest, src/main/res and the AARs' res (as overlays): R.java for the app,
   a small R for each library package, and the resource table Robolectric loads.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target")
SRC = os.path.join(ROOT, "src", "main", "java")
APP_PACKAGE = "com.ixvivia.goldenhour"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
LSTAR = "0x01010647"  # android.R.attr.lStar (API 31), unknown to the API 29 framework aapt reads


def out_of_build():
    """The paths the README lists under "Out of the build": "Not in yet" and "Stays out"."""
    paths, inside = [], False
    with open(os.path.join(ROOT, "README.md"), encoding="utf-8") as f:
        for line in f:
            if line.startswith("#"):
                inside = line.strip() in ("### Not in yet", "### Stays out")
            elif inside:
                m = re.match(r"\s*[-*] `([^`]+)`", line)
                if m:
                    paths.append(m.group(1).strip())
    return paths


def stage():
    staged = os.path.join(TARGET, "staged", "java")
    shutil.rmtree(staged, ignore_errors=True)
    excluded = out_of_build()
    missing = [p for p in excluded if not os.path.exists(os.path.join(SRC, p))]
    if missing:
        sys.exit("README names paths that are not under src/main/java: " + ", ".join(missing))
    count = 0
    for folder, _, files in os.walk(SRC):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), SRC).replace(os.sep, "/")
            if any(rel == p or (p.endswith("/") and rel.startswith(p)) for p in excluded):
                continue
            dest = os.path.join(staged, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(os.path.join(folder, name), dest)
            count += 1
    print(f"prepare: {count} source files in the build, {len(excluded)} README entries out")


def unpack_classes(jar_bytes_or_path, dest):
    with zipfile.ZipFile(jar_bytes_or_path) as jar:
        for entry in jar.namelist():
            if entry.endswith("/") or entry.endswith("module-info.class"):
                continue
            if entry.startswith("META-INF/") and not entry.endswith(".kotlin_module"):
                continue
            path = os.path.join(dest, entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(jar.read(entry))


def unpack_aars():
    """Returns [(package, res dir)] of the main AARs that have resources."""
    import io
    main = sorted(glob.glob(os.path.join(TARGET, "aars", "main", "*.aar")))
    main_names = {os.path.basename(a) for a in main}
    test = [a for a in sorted(glob.glob(os.path.join(TARGET, "aars", "test", "*.aar")))
            if os.path.basename(a) not in main_names]
    res_root = os.path.join(TARGET, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    libraries = []
    for aar, classes in [(a, "classes") for a in main] + [(a, "test-classes") for a in test]:
        dest = os.path.join(TARGET, classes)
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    unpack_classes(io.BytesIO(z.read(entry)), dest)
            if classes != "classes":
                continue
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            res_entries = [e for e in z.namelist() if e.startswith("res/") and not e.endswith("/")]
            if not res_entries:
                continue
            lib_dir = os.path.join(res_root, os.path.basename(aar)[:-4])
            for entry in res_entries:
                folder = entry.split("/")[1]
                if re.search(r"-v(3\d|[4-9]\d)(\b|-|$)", folder):
                    continue
                path = os.path.join(lib_dir, entry)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as f:
                    f.write(z.read(entry))
            libraries.append((package, os.path.join(lib_dir, "res")))
    return libraries


def mend_library_res(libraries):
    """Rewrites what aapt v1 can't read; returns the styleables that lost android:lStar."""
    macros, lstar_styleables, referenced_ids = {}, set(), set()
    xml_files = []
    for _, res in libraries:
        xml_files += glob.glob(os.path.join(res, "*", "*.xml"))
    for path in xml_files:
        with open(path, encoding="utf-8") as f:
            text = f.read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()
    for path in xml_files:
        with open(path, encoding="utf-8") as f:
            text = f.read()
        original = text
        referenced_ids.update(re.findall(r'"@id/([A-Za-z0-9_.]+)"', text))
        if "/values" in path:
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1">false</item>', text)
            text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1">false</item>', text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                          r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

            def styleable(m):
                body = m.group(2)
                if 'name="android:lStar"' in body:
                    lstar_styleables.add(m.group(1))
                    body = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", body)
                body = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", body)
                body = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", body)
                return m.group(0).replace(m.group(2), body)
            text = re.sub(r'<declare-styleable name="([^"]+)"[^>]*>(.*?)</declare-styleable>', styleable,
                          text, flags=re.S)
            text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", text)
        text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if text != original:
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)
    ids_dir = os.path.join(TARGET, "aar-res", "_ids", "res", "values")
    os.makedirs(ids_dir, exist_ok=True)
    with open(os.path.join(ids_dir, "ids.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n" + "".join(f'  <item type="id" name="{i}">false</item>\n'
                                          for i in sorted(referenced_ids)) + "</resources>\n")
    return lstar_styleables, os.path.dirname(ids_dir)


def restore_lstar(r_java, styleables):
    """Puts android:lStar back into the styleables aapt built without it (their arrays are sorted)."""
    with open(r_java, encoding="utf-8") as f:
        text = f.read()
    for name in styleables:
        m = re.search(r"(public static final int\[\] %s = \{)([^}]*)(\};)" % re.escape(name), text)
        if not m:
            continue
        values = [v.strip() for v in m.group(2).split(",") if v.strip()]
        position = sum(1 for v in values if int(v, 16) < int(LSTAR, 16))
        values.insert(position, LSTAR)
        text = text[:m.start(2)] + ", ".join(values) + text[m.end(2):]

        def shift(i):
            index = int(i.group(2))
            return f"{i.group(1)}{index + 1 if index >= position else index};"
        text = re.sub(r"(public static final int %s_\w+ = )(\d+);" % re.escape(name), shift, text)
        text = text.replace(f"public static final int[] {name} = ",
                            f"public static final int {name}_android_lStar = {position};\n"
                            f"        public static final int[] {name} = ", 1)
    with open(r_java, "w", encoding="utf-8") as f:
        f.write(text)


def run_aapt(libraries, extra_res):
    r_dir = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    apk = os.path.join(TARGET, "resources.ap_")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", manifest, "-S", os.path.join(ROOT, "src", "main", "res")]
    for _, res in libraries:
        command += ["-S", res]
    command += ["-S", extra_res, "-I", FRAMEWORK, "-J", r_dir, "-F", apk]
    subprocess.run(command, check=True)
    r_java = os.path.join(r_dir, *APP_PACKAGE.split("."), "R.java")
    with open(r_java, encoding="utf-8") as f:
        text = f.read()
    # Library R classes below extend these nested classes.
    text = text.replace("public static final class ", "public static class ")
    with open(r_java, "w", encoding="utf-8") as f:
        f.write(text)
    types = re.findall(r"public static class (\w+) \{", text)
    for package in sorted({p for p, _ in libraries} - {APP_PACKAGE}):
        path = os.path.join(r_dir, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w", encoding="utf-8") as f:
            f.write(f"package {package};\n\npublic final class R {{\n" +
                    "".join(f"    public static final class {t} extends {APP_PACKAGE}.R.{t} {{}}\n" for t in types) +
                    "}\n")
    return r_java, apk


def robolectric_config(apk):
    folder = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write(f"android_merged_manifest={os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')}\n"
                f"android_resource_apk={apk}\n"
                f"android_custom_package={APP_PACKAGE}\n")


def main():
    stage()
    libraries = unpack_aars()
    lstar_styleables, extra_res = mend_library_res(libraries)
    r_java, apk = run_aapt(libraries, extra_res)
    restore_lstar(r_java, lstar_styleables)
    robolectric_config(apk)


if __name__ == "__main__":
    main()
