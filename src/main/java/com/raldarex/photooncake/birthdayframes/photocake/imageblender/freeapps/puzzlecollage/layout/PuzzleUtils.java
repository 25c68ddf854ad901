package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.puzzlecollage.layout;

import com.xiaopo.flying.puzzle.PuzzleLayout;

// Shell: completed by issue 9
public class PuzzleUtils {

    public static PuzzleLayout getPuzzleLayout(int type, int pieceSize, int themeId) {
        return null;
    }
}
