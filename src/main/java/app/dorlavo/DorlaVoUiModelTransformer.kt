package app.dorlavo

/**
 * Singleton of the graph handed to the sun-phase sheet's presenter (TypefaceHolder), which keeps
 * none of it: the sheet's rows are made by DorlaVoLoader.
 */
class DorlaVoUiModelTransformer
