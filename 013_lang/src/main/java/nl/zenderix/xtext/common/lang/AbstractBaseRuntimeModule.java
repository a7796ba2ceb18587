/*
 * Guice module for the Base language: the reflective configure of DefaultRuntimeModule collects
 * the bindings that the bind*, provide* and configure* methods here declare, covering grammar
 * access, parser and lexer, serializer, validator, scoping, linking, index and formatter.
 * configure first loads the Base.properties resource into the properties field and only then hands
 * over to the superclass, so configureFileExtensions sees the loaded values. BaseRuntimeModule
 * extends this class and overrides some bindings, and the standalone setup installs that subclass.
 */
package nl.zenderix.xtext.common.lang;

import com.google.inject.Binder;
import com.google.inject.Provider;
import com.google.inject.name.Names;

import java.util.Properties;

import nl.zenderix.xtext.common.lang.formatting2.BaseFormatter;
import nl.zenderix.xtext.common.lang.parser.antlr.BaseAntlrTokenFileProvider;
import nl.zenderix.xtext.common.lang.parser.antlr.BaseParser;
import nl.zenderix.xtext.common.lang.parser.antlr.internal.InternalBaseLexer;
import nl.zenderix.xtext.common.lang.scoping.BaseScopeProvider;
import nl.zenderix.xtext.common.lang.serializer.BaseSemanticSequencer;
import nl.zenderix.xtext.common.lang.serializer.BaseSyntacticSequencer;
import nl.zenderix.xtext.common.lang.services.BaseGrammarAccess;
import nl.zenderix.xtext.common.lang.validation.BaseValidator;

import org.eclipse.xtext.IGrammarAccess;
import org.eclipse.xtext.formatting2.FormatterPreferenceValuesProvider;
import org.eclipse.xtext.formatting2.FormatterPreferences;
import org.eclipse.xtext.formatting2.IFormatter2;
import org.eclipse.xtext.naming.DefaultDeclarativeQualifiedNameProvider;
import org.eclipse.xtext.naming.IQualifiedNameProvider;
import org.eclipse.xtext.parser.IParser;
import org.eclipse.xtext.parser.ITokenToStringConverter;
import org.eclipse.xtext.parser.antlr.AntlrTokenDefProvider;
import org.eclipse.xtext.parser.antlr.AntlrTokenToStringConverter;
import org.eclipse.xtext.parser.antlr.IAntlrTokenFileProvider;
import org.eclipse.xtext.parser.antlr.ITokenDefProvider;
import org.eclipse.xtext.parser.antlr.Lexer;
import org.eclipse.xtext.parser.antlr.LexerProvider;
import org.eclipse.xtext.preferences.IPreferenceValuesProvider;
import org.eclipse.xtext.resource.IContainer;
import org.eclipse.xtext.resource.IResourceDescriptions;
import org.eclipse.xtext.resource.containers.IAllContainersState;
import org.eclipse.xtext.resource.containers.ResourceSetBasedAllContainersStateProvider;
import org.eclipse.xtext.resource.containers.StateBasedContainerManager;
import org.eclipse.xtext.resource.impl.ResourceSetBasedResourceDescriptions;
import org.eclipse.xtext.scoping.IGlobalScopeProvider;
import org.eclipse.xtext.scoping.IScopeProvider;
import org.eclipse.xtext.scoping.IgnoreCaseLinking;
import org.eclipse.xtext.scoping.impl.DefaultGlobalScopeProvider;
import org.eclipse.xtext.scoping.impl.ImportedNamespaceAwareLocalScopeProvider;
import org.eclipse.xtext.serializer.ISerializer;
import org.eclipse.xtext.serializer.impl.Serializer;
import org.eclipse.xtext.serializer.sequencer.ISemanticSequencer;
import org.eclipse.xtext.serializer.sequencer.ISyntacticSequencer;
import org.eclipse.xtext.service.DefaultRuntimeModule;
import org.eclipse.xtext.service.SingletonBinding;

/**
 * Manual modifications go to {@link BaseRuntimeModule}.
 */
public abstract class AbstractBaseRuntimeModule extends DefaultRuntimeModule {

    /**
     * Stays null until configure runs, and configureFileExtensions treats null as having no
     * file.extensions entry.
     */
    protected Properties properties = null;

    public void configure(Binder binder) {
        // This must run before super.configure, because configureFileExtensions runs during that
        // call and reads this field; swapping the two lines would always bind the default
        // extension.
        properties = tryBindProperties(binder, "nl/zenderix/xtext/common/lang/Base.properties");
        super.configure(binder);
    }

    public void configureLanguageName(Binder binder) {
        binder
            .bind(String.class)
            .annotatedWith(Names.named("languageName"))
            .toInstance("nl.zenderix.xtext.common.lang.Base");
    }

    public void configureFileExtensions(Binder binder) {
        // Binds the default base_lang only when the properties hold no file.extensions key, so a
        // value from Base.properties takes precedence.
        if (properties == null || properties.getProperty("file.extensions") == null)
            binder
                .bind(String.class)
                .annotatedWith(Names.named("file.extensions"))
                .toInstance("base_lang");
    }

    public ClassLoader bindClassLoaderToInstance() {
        // getClass() resolves to the concrete subclass at runtime, for example BaseRuntimeModule,
        // so the class loader bound is that subclass's loader.
        return getClass().getClassLoader();
    }

    public Class<? extends IGrammarAccess> bindIGrammarAccess() {
        return BaseGrammarAccess.class;
    }

    public Class<? extends ISemanticSequencer> bindISemanticSequencer() {
        return BaseSemanticSequencer.class;
    }

    public Class<? extends ISyntacticSequencer> bindISyntacticSequencer() {
        return BaseSyntacticSequencer.class;
    }

    public Class<? extends ISerializer> bindISerializer() {
        return Serializer.class;
    }

    public Class<? extends IParser> bindIParser() {
        return BaseParser.class;
    }

    public Class<? extends ITokenToStringConverter> bindITokenToStringConverter() {
        return AntlrTokenToStringConverter.class;
    }

    public Class<? extends IAntlrTokenFileProvider> bindIAntlrTokenFileProvider() {
        return BaseAntlrTokenFileProvider.class;
    }

    public Class<? extends Lexer> bindLexer() {
        return InternalBaseLexer.class;
    }

    public Class<? extends ITokenDefProvider> bindITokenDefProvider() {
        return AntlrTokenDefProvider.class;
    }

    public Provider<? extends InternalBaseLexer> provideInternalBaseLexer() {
        // Supplies InternalBaseLexer through a provider that LexerProvider builds from the class,
        // instead of letting Guice construct it directly.
        return LexerProvider.create(InternalBaseLexer.class);
    }

    public void configureRuntimeLexer(Binder binder) {
        // The RUNTIME-named lexer and the plain Lexer binding from bindLexer both resolve to
        // InternalBaseLexer.
        binder
            .bind(Lexer.class)
            .annotatedWith(Names.named("org.eclipse.xtext.parser.antlr.Lexer.RUNTIME"))
            .to(InternalBaseLexer.class);
    }

    /**
     * Eager singleton: one validator instance is created when the injector is built, not on first
     * use.
     */
    @SingletonBinding(eager = true)
    public Class<? extends BaseValidator> bindBaseValidator() {
        return BaseValidator.class;
    }

    public Class<? extends IScopeProvider> bindIScopeProvider() {
        return BaseScopeProvider.class;
    }

    public void configureIScopeProviderDelegate(Binder binder) {
        // Any scope provider that looks up the named delegate of AbstractDeclarativeScopeProvider
        // receives ImportedNamespaceAwareLocalScopeProvider.
        binder
            .bind(IScopeProvider.class)
            .annotatedWith(Names.named("org.eclipse.xtext.scoping.impl.AbstractDeclarativeScopeProvider.delegate"))
            .to(ImportedNamespaceAwareLocalScopeProvider.class);
    }

    /**
     * BaseRuntimeModule overrides this with BaseImportUriGlobalScopeProvider, so this default
     * applies only to subclasses that keep it.
     */
    public Class<? extends IGlobalScopeProvider> bindIGlobalScopeProvider() {
        return DefaultGlobalScopeProvider.class;
    }

    public void configureIgnoreCaseLinking(Binder binder) {
        // false makes cross-reference linking case-sensitive.
        binder.bindConstant().annotatedWith(IgnoreCaseLinking.class).to(false);
    }

    public Class<? extends IQualifiedNameProvider> bindIQualifiedNameProvider() {
        return DefaultDeclarativeQualifiedNameProvider.class;
    }

    public Class<? extends IContainer.Manager> bindIContainer$Manager() {
        return StateBasedContainerManager.class;
    }

    public Class<? extends IAllContainersState.Provider> bindIAllContainersState$Provider() {
        return ResourceSetBasedAllContainersStateProvider.class;
    }

    public void configureIResourceDescriptions(Binder binder) {
        binder
            .bind(IResourceDescriptions.class)
            .to(ResourceSetBasedResourceDescriptions.class);
    }

    /**
     * Points the persisted-descriptions name at the same resource-set-based index as the unnamed
     * binding above.
     */
    public void configureIResourceDescriptionsPersisted(Binder binder) {
        binder
            .bind(IResourceDescriptions.class)
            .annotatedWith(Names.named("org.eclipse.xtext.builder.impl.PersistentDataAwareDirtyResource.PERSISTED_DESCRIPTIONS"))
            .to(ResourceSetBasedResourceDescriptions.class);
    }

    public Class<? extends IFormatter2> bindIFormatter2() {
        return BaseFormatter.class;
    }

    public void configureFormatterPreferences(Binder binder) {
        // Preference lookups annotated with FormatterPreferences resolve to
        // FormatterPreferenceValuesProvider.
        binder
            .bind(IPreferenceValuesProvider.class)
            .annotatedWith(FormatterPreferences.class)
            .to(FormatterPreferenceValuesProvider.class);
    }

}
