package com.projects.alshell.android;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int background_color = 2130968648;
        public static final int bar_color = 2130968650;
        public static final int bar_height = 2130968651;
        public static final int bar_margin = 2130968652;
        public static final int current_value = 2130968827;
        public static final int max_value = 2130969073;
        public static final int thumb_height = 2130969314;
    }

    public static final class string {
        private string() {}
        public static final int app_name = 2131820650;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] TerminalSeekBar = {
                R.attr.background_color,
                R.attr.bar_color,
                R.attr.bar_height,
                R.attr.bar_margin,
                R.attr.current_value,
                R.attr.max_value,
                R.attr.thumb_height
        };
        public static final int TerminalSeekBar_background_color = 0;
        public static final int TerminalSeekBar_bar_color = 1;
        public static final int TerminalSeekBar_bar_height = 2;
        public static final int TerminalSeekBar_bar_margin = 3;
        public static final int TerminalSeekBar_current_value = 4;
        public static final int TerminalSeekBar_max_value = 5;
        public static final int TerminalSeekBar_thumb_height = 6;
    }
}
