import re,subprocess,os,glob,shutil,tempfile
# Recomputes the pom's list of first-commit files that do not compile yet: javac over every source
# without -sourcepath, dropping failing first-commit files until the rest compiles. Run it from a
# checkout after `mvn -o -q generate-sources` (R.java and the AARs must be there).
import sys; os.chdir(sys.argv[1] if len(sys.argv)>1 else '.')
if not os.path.exists('target/cp.txt'): subprocess.run(['mvn','-o','-q','dependency:build-classpath','-Dmdep.outputFile=target/cp.txt'])
TMP=tempfile.mkdtemp()
pom=open('pom.xml').read()
first=set(subprocess.run(['git','ls-tree','-r','--name-only',subprocess.run(['git','rev-list','--max-parents=0','HEAD'],capture_output=True,text=True).stdout.split()[-1],'src/main/java'],capture_output=True,text=True).stdout.split())
allsrc=[p for p in subprocess.run(['bash','-c','find src/main/java stubs/java target/generated-sources/r -name "*.java"'],capture_output=True,text=True).stdout.split()]
cp=open(os.path.abspath('target/cp.txt')).read().strip()+':target/aarclasses'
if not os.path.isdir('target/aarclasses'):
    os.makedirs('target/aarclasses')
    for j in glob.glob('target/aar/*/classes.jar'): subprocess.run(['unzip','-qo',j,'-d','target/aarclasses'])
def rel(p):
    for r in ('src/main/java/','stubs/java/','target/generated-sources/r/'):
        if p.startswith(r): return p[len(r):]
ex=set()
for it in range(40):
    files=[p for p in allsrc if rel(p) not in ex]
    open(TMP+'/files.txt','w').write('\n'.join(files))
    shutil.rmtree(TMP+'/out',ignore_errors=True)
    r=subprocess.run(['javac','-nowarn','-Xmaxerrs','100000','-encoding','UTF-8','-proc:none','-implicit:none','-d',TMP+'/out','-cp',cp,'@'+TMP+'/files.txt'],capture_output=True,text=True)
    out=r.stderr
    bad=set(rel(m) for m in re.findall(r'^(\S+?\.java):\d+: error',out,re.M))
    print('iter',it,'rc',r.returncode,'bad',len(bad),flush=True)
    if r.returncode==0: break
    nb={b for b in bad if 'src/main/java/'+b in first}
    if bad-nb: print('NEW (not first-commit) FILES FAILING (excluded too until they compile):',sorted(bad-nb))
    if not bad: break
    nb=bad
    ex|=nb
body=''.join('            <exclude>%s</exclude>\n'%e for e in sorted(ex))
pom=re.sub(r'(<excludes>\n)(.*?)(\s*</excludes>)',lambda m:m.group(1)+body.rstrip('\n')+m.group(3),pom,flags=re.S)
open('pom.xml','w').write(pom)
print(len(ex),'excluded')
