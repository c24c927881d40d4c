/*
 * JUnit 5 tests that run the script on a fresh project and check each setting it leaves: the
 * jacoco plugin and tool version, the required HTML report, the test task's agent options and the
 * report finalizing test. One test shows that without the java plugin the run fails with a message
 * naming jacocoTestReport. Each test builds its own project through ApplyJacocoBuildScript.apply,
 * so tests share no state.
 */
import java.io.File;
import java.util.Collections;
import java.util.stream.Collectors;

import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.testing.jacoco.plugins.JacocoPluginExtension;
import org.gradle.testing.jacoco.plugins.JacocoTaskExtension;
import org.gradle.testing.jacoco.tasks.JacocoReport;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class JacocoBuildScriptTest {

    /**
     * JUnit supplies a new empty directory for each test, which becomes both the project directory
     * and the project name.
     */
    @TempDir
    File dir;

    @Test
    void appliesJacocoWithToolVersion() {
        Project project = ApplyJacocoBuildScript.apply(dir, "java");
        assertTrue(project.getPluginManager().hasPlugin("jacoco"));
        assertEquals("0.8.7", project.getExtensions().getByType(JacocoPluginExtension.class).getToolVersion());
    }

    @Test
    void requiresHtmlReport() {
        Project project = ApplyJacocoBuildScript.apply(dir, "java");
        JacocoReport report = (JacocoReport) project.getTasks().getByName("jacocoTestReport");
        assertTrue(report.getReports().getHtml().getRequired().get());
    }

    @Test
    void configuresTestAgent() {
        Project project = ApplyJacocoBuildScript.apply(dir, "java");
        JacocoTaskExtension agent = project.getTasks().getByName("test").getExtensions().getByType(JacocoTaskExtension.class);
        assertTrue(agent.isIncludeNoLocationClasses());
        // Equality on the list means this must be the only exclude pattern.
        assertEquals(Collections.singletonList("jdk.internal.*"), agent.getExcludes());
    }

    @Test
    void reportFinalizesTest() {
        Project project = ApplyJacocoBuildScript.apply(dir, "java");
        Task test = project.getTasks().getByName("test");
        // The names are compared as a list, so jacocoTestReport must be the sole finalizer of
        // test.
        assertEquals(Collections.singletonList("jacocoTestReport"),
                test.getFinalizedBy().getDependencies(test).stream().map(Task::getName).collect(Collectors.toList()));
    }

    @Test
    void withoutJavaPluginGradleRefuses() {
        // With no plugin ids, apply gets an empty varargs array and runs the script on a bare
        // project.
        RuntimeException e = assertThrows(RuntimeException.class, () -> ApplyJacocoBuildScript.apply(dir));
        // Passing the message as the failure text shows the actual error if it does not match.
        assertTrue(e.getMessage().contains("jacocoTestReport"), e.getMessage());
    }
}
