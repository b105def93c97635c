package standin;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import net.fabricmc.api.ClientModInitializer;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

/**
 * Stand-in for Fabric Loader: boots Mixin with itself as the service, adds the mixin configs of
 * fabric.mod.json, calls its client entrypoints and starts the game on the player's input.
 */
public final class Loader extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {

    private static final ClassLoader PARENT = Loader.class.getClassLoader();
    /** Mixin boots once in a JVM: every start shares its transformer. */
    private static IMixinTransformer transformer;
    private final Map<String, Object> properties = new HashMap<>();

    public static void main(final String[] args) throws Exception {
        start(System.in);
    }

    /** Loads the game and the mod in a fresh class loader, the mixins applied, and plays {@code input}. */
    public static synchronized void start(final InputStream input) throws Exception {
        // Only the first fabric.mod.json on the class path is read, where Fabric Loader reads the
        // metadata of every mod.
        final JsonObject mod = new JsonParser().parse(new InputStreamReader(PARENT.getResourceAsStream("fabric.mod.json"), "UTF-8"))
            .getAsJsonObject();
        if (transformer == null) {
            System.setProperty("mixin.service", Loader.class.getName());
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            // Each entry must be a plain string here; Fabric Loader also takes an object naming
            // the config and its environment.
            for (final JsonElement config : mod.getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
            final Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            transformer = ((Loader) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        }
        // Child first, so that the mod sees the game's transformed classes.
        final ClassLoader game = new ClassLoader(PARENT) {
            @Override
            protected Class<?> loadClass(final String name, final boolean resolve) throws ClassNotFoundException {
                final Class<?> loaded = findLoadedClass(name);
                if (loaded != null || !name.matches("(net\\.minecraft\\.|net\\.fabricmc\\.fabric\\.|ignis\\.|standin\\.Game).*")) {
                    return loaded != null ? loaded : super.loadClass(name, resolve);
                }
                final byte[] bytes = transformer.transformClassBytes(name, name, read(name));
                return defineClass(name, bytes, 0, bytes.length);
            }
        };
        // Only client entrypoints run, each a plain class name built by its no-argument
        // constructor. Fabric Loader first runs main entrypoints and also accepts method or field
        // references and language adapters.
        for (final JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) game.loadClass(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        game.loadClass("standin.Game").getMethod("play", InputStream.class).invoke(null, input);
    }

    private static byte[] read(final String name) throws ClassNotFoundException {
        try (InputStream in = PARENT.getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in.readAllBytes();
        } catch (final Exception e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    @Override public String getName() { return "standin"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassProvider getClassProvider() { return null; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public InputStream getResourceAsStream(final String name) { return PARENT.getResourceAsStream(name); }
    @Override public ClassNode getClassNode(final String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
    @Override public ClassNode getClassNode(final String name, final boolean run) throws ClassNotFoundException { return getClassNode(name, run, 0); }

    @Override
    public ClassNode getClassNode(final String name, final boolean run, final int flags) throws ClassNotFoundException {
        final ClassNode node = new ClassNode();
        new ClassReader(read(name)).accept(node, flags);
        return node;
    }

    /** A global property's key is its name. */
    @Override public IPropertyKey resolveKey(final String name) { return new IPropertyKey() { @Override public String toString() { return name; } }; }
    @Override public <T> T getProperty(final IPropertyKey key) { return getProperty(key, null); }
    @Override public void setProperty(final IPropertyKey key, final Object value) { properties.put(key.toString(), value); }
    @Override public String getPropertyString(final IPropertyKey key, final String fallback) { return Objects.toString(properties.get(key.toString()), fallback); }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(final IPropertyKey key, final T fallback) {
        return (T) properties.getOrDefault(key.toString(), fallback);
    }
}
