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
        // classBeingRedefined is null on a first load, so this only acts on retransformation or
        // redefinition.
        if(this.isTargetClass(classBeingRedefined)) {
            ClassPool pool = ClassPool.getDefault();
            try {
                // The pool resolves the class from the incoming bytes rather than from disk.
                pool.insertClassPath(new ByteArrayClassPath(className, classfileBuffer));
                CtClass clazz = pool.get("MinecraftServer");
                CtMethod method = clazz.getDeclaredMethod("B");
                // Javassist positions here are source line numbers taken from the class file's
                // line table.
                method.insertAt(780, "try {");
                method.insertAt(782, "}catch (Exception e) {System.out.println(\"Error: \" + e.getMessage());}");
                return clazz.toBytecode();
            } catch (Exception e) {
                e.printStackTrace();
               return classfileBuffer;
            }
        }
        return classfileBuffer;
    }
}
