package app.data;

/**
 * One saved translation. Languages are the names the translate page reports; date is epoch
 * milliseconds. The history row binding (item_translate_history) reads getTime (the source
 * text), getTarget (the translation) and getDate.
 */
public class TranslationHistory {
    private long id;
    private String sourceLanguage;
    private String targetLanguage;
    private String sourceText;
    private String targetText;
    private long date;

    public TranslationHistory(long id, String sourceLanguage, String targetLanguage, String sourceText, String targetText, long date) {
        this.id = id;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
        this.sourceText = sourceText;
        this.targetText = targetText;
        this.date = date;
    }

    public long getId() {
        return id;
    }

    public String getSourceLanguage() {
        return sourceLanguage;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public String getSourceText() {
        return sourceText;
    }

    public String getTargetText() {
        return targetText;
    }

    public long getDate() {
        return date;
    }

    public String getTime() {
        return sourceText;
    }

    public String getTarget() {
        return targetText;
    }
}
