/*
 * Injects this class into the running JVM as a Java agent so that class transformer checks can
 * rewrite classes that are already loaded. attach sets the native library path first, then has
 * AgentLoader load this class, which calls agentmain. agentmain reads the AntiCrash check list and
 * the plugin logger, so both singletons must exist before attach is called. It registers each
 * ClassTransformerCheck as a transformer and then retransforms each loaded class that any check
 * targets.
 */
package de.evletor.anticrash.agent;

import com.ea.agentloader.AgentLoader;

import de.evletor.anticrash.AntiCrash;
import de.evletor.anticrash.checks.ClassTransformerCheck;
import de.evletor.anticrash.checks.ICheck;
import de.evletor.anticrash.plugin.AntiCrashPlugin;

import java.lang.instrument.Instrumentation;
import java.lang.instrument.UnmodifiableClassException;
import java.lang.reflect.Field;

public class AntiCrashAgent {

    /**
     * The library path is changed before loading the agent so that native loading during the
     * attach sees the given path. The agent receives an empty argument string.
     */
    public static void attach(String libraryPath) throws Exception {
        setLibraryPath(libraryPath);
        AgentLoader.loadAgentClass(AntiCrashAgent.class.getName(), "");
    }

    public static void agentmain(String agentArgs, Instrumentation instrumentation) {
            AntiCrashPlugin.getPlugin().getLogger().info("Starting class transformations");
                // Transformers are registered with canRetransform set to true before the loop
                // below, because retransformClasses only passes bytes to transformers added that
                // way.
                AntiCrash.getInstance().getChecks().forEach((ICheck check) -> {
                    if(check instanceof ClassTransformerCheck)
                        instrumentation.addTransformer((ClassTransformerCheck) check, true);
                });
                // Only classes loaded at this moment are retransformed here. An
                // UnmodifiableClassException is printed, and the loop goes on with the next class.
                for (Class<?> c : instrumentation.getAllLoadedClasses()) {
                    if(isTargetClass(c)) {
                        try {
                            AntiCrashPlugin.getPlugin().getLogger().info("Transforming: " + c.getSimpleName());
                            instrumentation.retransformClasses(c);
                        } catch (UnmodifiableClassException e) {
                            e.printStackTrace();
                        }
                    }
                }
            AntiCrashPlugin.getPlugin().getLogger().info("Class transformations finished");
    }

    /**
     * Returns true as soon as any transformer check lists the class. Checks that are not
     * ClassTransformerCheck are skipped.
     */
    private static boolean isTargetClass(Class<?> clazz) {
        for(ICheck check : AntiCrash.getInstance().getChecks()) {
            if(check instanceof ClassTransformerCheck) {
                ClassTransformerCheck transformerCheck = (ClassTransformerCheck) check;
                if(transformerCheck.isTargetClass(clazz)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void setLibraryPath(String path) throws Exception {
        System.setProperty( "java.library.path", path );
        // Clearing sys_paths makes ClassLoader re-read java.library.path the next time it loads a
        // native library. Java 9+ has none.
        try {
            Field fieldSysPath = ClassLoader.class.getDeclaredField( "sys_paths" );
            fieldSysPath.setAccessible( true );
            // sys_paths is static, so the target object is null.
            fieldSysPath.set( null, null );
        } catch (NoSuchFieldException e) {
        }
    }
}
