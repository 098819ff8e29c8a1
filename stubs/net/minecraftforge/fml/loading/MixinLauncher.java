// Stand-in for Forge's mixin launcher: Mixin's service here; weaves the stand-in classes once.
package net.minecraftforge.fml.loading;

import java.io.*;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class MixinLauncher extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();

    /** Arguments: the classes folder, then the mixin configs. */
    public static void main(String[] args) throws Exception {
        MixinBootstrap.init();
        Mixins.addConfigurations(Arrays.copyOfRange(args, 1, args.length));
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((MixinLauncher) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        // Rewrites the compiled class files on disk, once, ahead of running; Forge's launcher
        // applies mixins in memory as each class loads.
        for (Path file : Files.walk(Path.of(args[0], "net")).filter(f -> f.toString().endsWith(".class")).toList()) {
            byte[] bytes = Files.readAllBytes(file);
            String name = new ClassReader(bytes).getClassName().replace('/', '.');
            // Skips a class that an earlier build wove: Mixin marks what it merged.
            byte[] woven = new String(bytes, StandardCharsets.ISO_8859_1).contains("MixinMerged") ? bytes : transformer.transformClassBytes(name, name, bytes);
            if (woven != bytes) {
                Files.write(file, woven);
                System.out.println("Woven: " + name);
            }
        }
    }

    public String getName() { return "MixinLauncher"; }
    public boolean isValid() { return true; }

    /** Mixin loads no class here. */
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true); }
    public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, runTransformers, 0); }

    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
        ClassNode node = new ClassNode();
        // Reads the class from the system class loader's resources and ignores runTransformers, so
        // no transformer runs on it.
        new ClassReader(name).accept(node, readerFlags);
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new IPropertyKey() { }; }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(PROPERTIES.get(key), defaultValue); }
}
