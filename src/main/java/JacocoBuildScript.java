/*
 * Runs a Gradle build script that applies the jacoco plugin, configures the jacoco extension, the
 * jacocoTestReport task and the test task through three closure objects, then makes test finalized
 * by jacocoTestReport. Each dynamic call goes through the call site at the index whose name is set
 * in $createCallSiteArray_1, so run and that method must change together. The call-site array is
 * static, built lazily and shared by every instance.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.groovy.scripts.DefaultScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class JacocoBuildScript extends DefaultScript implements ScriptOrigin {
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;

    public String getOriginalClassName() { return "_BuildScript_"; }
    public String getContentHash() { return "5a1ae497b3f1e2293cacbc6a7c74fd3d"; }

    public JacocoBuildScript() {
        $getCallSiteArray();
    }

    public Object run() {
        try {
            CallSite[] arrayOfCallSite = $getCallSiteArray();
            // The plugin is applied first because the jacoco extension and jacocoTestReport task
            // named by later call sites come from it.
            arrayOfCallSite[0].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[] { "plugin", "jacoco" }));
            arrayOfCallSite[1].callCurrent(this, new ToolVersionClosure(this, this));
            arrayOfCallSite[2].callCurrent(this, new ReportsClosure(this, this));
            arrayOfCallSite[3].callCurrent(this, new JacocoClosure(this, this));
            // Sites evaluate innermost first: 6 reads tasks, 5 reads test from it, 7 reads
            // jacocoTestReport, then 4 calls finalizedBy on test with that task.
            return arrayOfCallSite[4].call(arrayOfCallSite[5].callGetProperty(arrayOfCallSite[6].callGroovyObjectGetProperty(this)), arrayOfCallSite[7].callGroovyObjectGetProperty(this));
        } catch (Throwable t) {
            // Unchecked exceptions reach Gradle as they are, checked ones wrapped.
            throw UncheckedException.throwAsUncheckedException(t);
        }
    }

    protected MetaClass $getStaticMetaClass() {
        // Subclasses get a metaclass from initMetaClass; only the exact class caches its ClassInfo
        // in the static field.
        if (getClass() != JacocoBuildScript.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo info = $staticClassInfo;
        if (info == null) {
            $staticClassInfo = info = ClassInfo.getClassInfo(getClass());
        }
        return info.getMetaClass();
    }

    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "apply";
        names[1] = "jacoco";
        names[2] = "jacocoTestReport";
        names[3] = "test";
        names[4] = "finalizedBy";
        names[5] = "test";
        names[6] = "tasks";
        names[7] = "jacocoTestReport";
    }

    private static CallSiteArray $createCallSiteArray() {
        // The length, 8, must stay one above the highest index, 7, that run uses.
        String[] names = new String[8];
        $createCallSiteArray_1(names);
        return new CallSiteArray(JacocoBuildScript.class, names);
    }

    // Call sites are held softly and rebuilt when collected.
    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        // Assigning the referent to a local keeps it strongly reachable, so it cannot be collected
        // between this check and the return.
        if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
            array = $instrumentedCallSiteArray();
            $callSiteArray = new SoftReference<>(array);
        }
        return array.array;
    }

    private static CallSiteArray $instrumentedCallSiteArray() {
        CallSiteArray array = $createCallSiteArray();
        // The hook runs before caching, so a rebuilt array is handled the same as the first one.
        Instrumented.groovyCallSites(array);
        return array;
    }
}
