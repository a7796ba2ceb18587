/*
 * Stand-in for com.sanityinc.jargs.CmdLineParser (the jargs command-line parser, not served on
 * Maven Central). Only the members de.syvalio.post.DefaultCmdLineParser calls: string and boolean
 * options with short ("-L value", "-Lvalue") and long ("--language value", "--language=value")
 * names, "--" ending the options, everything else kept as remaining arguments.
 */
package com.sanityinc.jargs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmdLineParser {

    /** Thrown when the arguments do not fit the declared options. */
    public static class OptionException extends Exception {
        private static final long serialVersionUID = 1L;

        public OptionException(String message) {
            super(message);
        }
    }

    /** A declared option giving values of type T. */
    public abstract static class Option<T> {
        private final String shortForm;
        private final String longForm;
        private final boolean wantsValue;

        protected Option(Character shortForm, String longForm, boolean wantsValue) {
            this.shortForm = shortForm == null ? null : String.valueOf(shortForm);
            this.longForm = longForm;
            this.wantsValue = wantsValue;
        }

        public String shortForm() {
            return shortForm;
        }

        public String longForm() {
            return longForm;
        }

        public boolean wantsValue() {
            return wantsValue;
        }

        protected abstract T parseValue(String arg) throws OptionException;

        /** String options. */
        public static class StringOption extends Option<String> {
            public StringOption(Character shortForm, String longForm) {
                super(shortForm, longForm, true);
            }

            @Override
            protected String parseValue(String arg) {
                return arg;
            }
        }

        /** Boolean options: present means true. */
        public static class BooleanOption extends Option<Boolean> {
            public BooleanOption(Character shortForm, String longForm) {
                super(shortForm, longForm, false);
            }

            @Override
            protected Boolean parseValue(String arg) {
                return Boolean.TRUE;
            }
        }
    }

    private final Map<String, Option<?>> options = new HashMap<>();
    private final Map<Option<?>, List<Object>> values = new HashMap<>();
    private String[] remainingArgs = new String[0];

    public <T> Option<T> addOption(Option<T> option) {
        if (option.shortForm() != null) {
            options.put("-" + option.shortForm(), option);
        }
        options.put("--" + option.longForm(), option);
        return option;
    }

    public Option<String> addStringOption(char shortForm, String longForm) {
        return addOption(new Option.StringOption(shortForm, longForm));
    }

    public Option<String> addStringOption(String longForm) {
        return addOption(new Option.StringOption(null, longForm));
    }

    public Option<Boolean> addBooleanOption(char shortForm, String longForm) {
        return addOption(new Option.BooleanOption(shortForm, longForm));
    }

    public Option<Boolean> addBooleanOption(String longForm) {
        return addOption(new Option.BooleanOption(null, longForm));
    }

    public void parse(String[] argv) throws OptionException {
        values.clear();
        List<String> rest = new ArrayList<>();
        int i = 0;
        while (i < argv.length) {
            String arg = argv[i];
            if (arg.equals("--")) {
                for (i++; i < argv.length; i++) {
                    rest.add(argv[i]);
                }
                break;
            }
            if (!arg.startsWith("-") || arg.equals("-")) {
                rest.add(arg);
                i++;
                continue;
            }
            String name = arg;
            String inlineValue = null;
            if (arg.startsWith("--")) {
                int eq = arg.indexOf('=');
                if (eq > 0) {
                    name = arg.substring(0, eq);
                    inlineValue = arg.substring(eq + 1);
                }
            } else if (arg.length() > 2) {
                name = arg.substring(0, 2);
                inlineValue = arg.substring(2);
            }
            Option<?> option = options.get(name);
            if (option == null) {
                remainingArgs = rest.toArray(new String[0]);
                // Throws a plain OptionException, whereas jargs throws its UnknownOptionException
                // subclass.
                throw new OptionException("Unknown option '" + arg + "'");
            }
            String valueArg = null;
            if (option.wantsValue()) {
                if (inlineValue != null) {
                    valueArg = inlineValue;
                } else if (i + 1 < argv.length) {
                    valueArg = argv[++i];
                } else {
                    remainingArgs = rest.toArray(new String[0]);
                    throw new OptionException("Option '" + arg + "' needs a value");
                }
            } else if (inlineValue != null) {
                remainingArgs = rest.toArray(new String[0]);
                throw new OptionException("Option '" + name + "' takes no value");
            }
            values.computeIfAbsent(option, k -> new ArrayList<>()).add(option.parseValue(valueArg));
            i++;
        }
        remainingArgs = rest.toArray(new String[0]);
    }

    /** The last value given for the option, or null. */
    @SuppressWarnings("unchecked")
    public <T> T getOptionValue(Option<T> option) {
        // Returns the last value given and leaves the list as it is. jargs removes and returns the
        // first value, so repeated calls there step through the values in order.
        List<Object> list = values.get(option);
        return list == null || list.isEmpty() ? null : (T) list.get(list.size() - 1);
    }

    public <T> T getOptionValue(Option<T> option, T def) {
        T value = getOptionValue(option);
        return value == null ? def : value;
    }

    public String[] getRemainingArgs() {
        return remainingArgs.clone();
    }
}
