/*
 * Base for checks that also act as class file transformers. It holds a display name and the
 * classes given to the constructor, which the agent and the transform method use to decide what to
 * rewrite.
 */
package de.evletor.anticrash.checks;

import com.google.common.collect.Lists;

import lombok.Getter;

import java.lang.instrument.ClassFileTransformer;
import java.util.ArrayList;
import java.util.Arrays;

public abstract class ClassTransformerCheck implements ICheck, ClassFileTransformer {

    private final String name;
    @Getter
    private ArrayList<Class<?>> targetClasses = Lists.newArrayList();

    public ClassTransformerCheck(String name, Class<?>... classes) {
        this.name = name;
        targetClasses.addAll(Arrays.asList(classes));
    }

    @Override
    public String getName() {
        return this.name;
    }

    /**
     * Uses list containment, so it matches only the classes passed to the constructor, not their
     * subclasses.
     */
    public boolean isTargetClass(Class<?> clazz) {
        return this.targetClasses.contains(clazz);
    }

}
