/*
 * Keeps one shared instance holding a mutable list of checks, which starts with a single
 * BedCrasherTransformerCheck.
 */
package de.evletor.anticrash;

import com.google.common.collect.Lists;

import de.evletor.anticrash.checks.ICheck;
import de.evletor.anticrash.checks.impl.transformer.BedCrasherTransformerCheck;

import lombok.Getter;

import java.util.ArrayList;

public class AntiCrash {

    @Getter
    private static final AntiCrash instance = new AntiCrash();
    @Getter
    private ArrayList<ICheck> checks = Lists.newArrayList(new BedCrasherTransformerCheck());

}
