/*
 * Rewrites the MinecraftServer class during retransformation with Javassist. Its declared method B
 * is wrapped in a catch for Exception that prints the message and returns, so the method ends
 * normally instead of throwing.
 */
package de.evletor.anticrash.checks.impl.transformer;

import de.evletor.anticrash.checks.ClassTransformerCheck;

import java.lang.instrument.IllegalClassFormatException;
import java.security.ProtectionDomain;

import javassist.ByteArrayClassPath;
import javassist.ClassPool;
import javassist.CtClass;
import javassist.CtMethod;

import net.minecraft.server.v1_8_R3.MinecraftServer;

public class BedCrasherTransformerCheck extends ClassTransformerCheck {

    public BedCrasherTransformerCheck() {
        super("BedCrashCheck", MinecraftServer.class);
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> classBeingRedefined, ProtectionDomain protectionDomain, byte[] classfileBuffer) throws IllegalClassFormatException {
        // classBeingRedefined is null when a class is loaded for the first time, so only
        // retransformation of the target is rewritten.
        if(this.isTargetClass(classBeingRedefined)) {
            ClassPool pool = ClassPool.getDefault();
            try {
                String name = className.replace('/', '.');
                // Putting the incoming bytes on the pool's path makes pool.get build the class
                // from the bytes being redefined.
                pool.insertClassPath(new ByteArrayClassPath(name, classfileBuffer));
                CtClass clazz = pool.get(name);
                CtMethod method = clazz.getDeclaredMethod("B");
                method.addCatch("{System.out.println(\"Error: \" + $e.getMessage()); return;}", pool.get("java.lang.Exception"));
                return clazz.toBytecode();
            } catch (Exception e) {
                e.printStackTrace();
               return classfileBuffer;
            }
        }
        return classfileBuffer;
    }
}
