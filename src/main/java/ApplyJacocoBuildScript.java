/*
 * Builds a throwaway Gradle project in a given directory, applies the named plugins, runs
 * JacocoBuildScript on it with the service lookup Gradle would supply, and prints the jacoco
 * settings it left behind. main takes the project directory as its first argument and plugin ids
 * after it. apply does the setup and is also called by the tests. Any RuntimeException during
 * setup or lookup becomes a message on stderr and exit status 1.
 */
import java.io.File;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.api.internal.initialization.ClassLoaderScope;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.internal.service.DefaultServiceRegistry;
import org.gradle.testfixtures.ProjectBuilder;
import org.gradle.testing.jacoco.plugins.JacocoPluginExtension;
import org.gradle.testing.jacoco.plugins.JacocoTaskExtension;
import org.gradle.testing.jacoco.tasks.JacocoReport;

/**
 * Does Gradle's part for JacocoBuildScript on a real project that ProjectBuilder makes, since no
 * Gradle distribution is at hand, and prints what the script configured.
 */
public class ApplyJacocoBuildScript {

    public static void main(String[] args) {
        int status = 0;
        try {
            // For args "proj java" this gives dir proj and plugins ["java"]. With no arguments,
            // args[0] throws ArrayIndexOutOfBoundsException, which is caught below and also yields
            // status 1.
            Project project = apply(new File(args[0]), Arrays.copyOfRange(args, 1, args.length));
            // getByName throws when the task is absent, for example without the java plugin, and
            // that ends in the catch.
            JacocoReport report = (JacocoReport) project.getTasks().getByName("jacocoTestReport");
            Task test = project.getTasks().getByName("test");
            JacocoTaskExtension agent = test.getExtensions().getByType(JacocoTaskExtension.class);
            System.out.println("jacoco.toolVersion = " + project.getExtensions().getByType(JacocoPluginExtension.class).getToolVersion());
            System.out.println("jacocoTestReport.reports.html.required = " + report.getReports().getHtml().getRequired().get());
            System.out.println("test.jacoco.includeNoLocationClasses = " + agent.isIncludeNoLocationClasses());
            System.out.println("test.jacoco.excludes = " + agent.getExcludes());
            // getDependencies(test) resolves the finalizer set to actual tasks, so only the names
            // of existing tasks are printed.
            System.out.println("test.finalizedBy = " + test.getFinalizedBy().getDependencies(test).stream()
                    .map(Task::getName).collect(Collectors.toList()));
        } catch (RuntimeException e) {
            System.err.println(e.getMessage());
            status = 1;
        }
        // Gradle's memory manager thread is not a daemon and would keep the JVM alive.
        System.exit(status);
    }

    /** Builds the project at dir with the given plugins applied, then runs the script on it as Gradle does. */
    public static Project apply(File dir, String... plugins) {
        // The cast to ProjectInternal gives access to getServices and getClassLoaderScope below.
        // The project takes the directory's own name.
        ProjectInternal project = (ProjectInternal) ProjectBuilder.builder().withProjectDir(dir).withName(dir.getName()).build();
        // Plugins are applied before the script runs, so the test task and report the script
        // configures already exist.
        for (String plugin : plugins) {
            project.getPluginManager().apply(plugin);
        }
        // apply plugin: looks the scope up among the script's services.
        DefaultServiceRegistry services = new DefaultServiceRegistry(project.getServices());
        // The child registry keeps this addition out of the project's own services.
        services.add(ClassLoaderScope.class, project.getClassLoaderScope());
        JacocoBuildScript script = new JacocoBuildScript();
        // init must come before run, since run works on the project and services given here.
        script.init(project, services);
        script.run();
        return project;
    }
}
