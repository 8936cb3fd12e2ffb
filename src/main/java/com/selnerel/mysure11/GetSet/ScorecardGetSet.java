/*
 * Gson builds this structure from the reply: a few strings describing the innings, plus lists of
 * batting, bowling, fall-of-wicket, extras and total rows, each row type a static nested class
 * that Gson can create without an outer instance. Every figure, counts and rates included, stays a
 * string, so a screen must parse any number it wants to compare or add. Nothing is set after
 * parsing, and each getter returns the field itself, so a list handed out is the very list held
 * here. A key absent from the JSON leaves its field null.
 */
package com.selnerel.mysure11.GetSet;

import java.util.ArrayList;

/**
 * One innings of a scorecard, as the server sends it.
 */
public class ScorecardGetSet {
    private String name;
    private String scores;
    /**
     * A single string, not a list of players.
     */
    private String didNotBat;
    private ArrayList<Batsman> batsmen;
    private ArrayList<Bowler> bowlers;
    private ArrayList<FallOfWicket> fallOfWickets;
    /**
     * Extras and total are summaries but still arrive as JSON arrays; an object in their place
     * would make Gson fail to parse the reply.
     */
    private ArrayList<Extra> extras;
    private ArrayList<Total> total;

    public String getName() {
        return name;
    }

    public String getScores() {
        return scores;
    }

    public String getDidNotBat() {
        return didNotBat;
    }

    public ArrayList<Batsman> getBatsmen() {
        return batsmen;
    }

    public ArrayList<Bowler> getBowlers() {
        return bowlers;
    }

    public ArrayList<FallOfWicket> getFallOfWickets() {
        return fallOfWickets;
    }

    public ArrayList<Extra> getExtras() {
        return extras;
    }

    public ArrayList<Total> getTotal() {
        return total;
    }

    /**
     * One batting line; howOut holds the dismissal text, and runs, balls, boundaries and
     * strikeRate stay as sent.
     */
    public static class Batsman {
        private String name;
        private String howOut;
        private String runs;
        private String balls;
        private String fours;
        private String sixes;
        private String strikeRate;

        public String getName() {
            return name;
        }

        public String getHowOut() {
            return howOut;
        }

        public String getRuns() {
            return runs;
        }

        public String getBalls() {
            return balls;
        }

        public String getFours() {
            return fours;
        }

        public String getSixes() {
            return sixes;
        }

        public String getStrikeRate() {
            return strikeRate;
        }
    }

    /**
     * One bowling line; overs and economyRate are kept exactly as the server formats them.
     */
    public static class Bowler {
        private String name;
        private String overs;
        private String maidens;
        private String runs;
        private String wickets;
        private String economyRate;

        public String getName() {
            return name;
        }

        public String getOvers() {
            return overs;
        }

        public String getMaidens() {
            return maidens;
        }

        public String getRuns() {
            return runs;
        }

        public String getWickets() {
            return wickets;
        }

        public String getEconomyRate() {
            return economyRate;
        }
    }

    /**
     * One dismissal, with the overs and score at that point; number is a string like the rest.
     */
    public static class FallOfWicket {
        private String name;
        private String oversAtDismissal;
        private String scoreAtDismissal;
        private String number;

        public String getName() {
            return name;
        }

        public String getOversAtDismissal() {
            return oversAtDismissal;
        }

        public String getScoreAtDismissal() {
            return scoreAtDismissal;
        }

        public String getNumber() {
            return number;
        }
    }

    /**
     * Extras by kind, with total as sent rather than summed from byes, legbyes, wides and noballs
     * here.
     */
    public static class Extra {
        private String byes;
        private String legbyes;
        private String wides;
        private String noballs;
        private String total;

        public String getByes() {
            return byes;
        }

        public String getLegbyes() {
            return legbyes;
        }

        public String getWides() {
            return wides;
        }

        public String getNoballs() {
            return noballs;
        }

        public String getTotal() {
            return total;
        }
    }

    /**
     * The innings total line; runrate comes from the server and is not derived from runs and
     * overs.
     */
    public static class Total {
        private String runs;
        private String wickets;
        private String overs;
        private String runrate;

        public String getRuns() {
            return runs;
        }

        public String getWickets() {
            return wickets;
        }

        public String getOvers() {
            return overs;
        }

        public String getRunrate() {
            return runrate;
        }
    }
}
