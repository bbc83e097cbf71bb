package jp.co.fenrovex.android.print.selphy.wifisdk;

/**
 * The printer state.
 */
public enum CanonPrintDevice$DeviceStatus
{
    /**
     * Standby (waiting to accept the print job)
     */
    Idle,
     
    /**
     * Printing state (executing print job)
     */
    Printing,
    
    /**
     * Busy
     */
    Busy,
    
    /**
     * Unspecified errors.
     */
    GeneralError,
    
    /**
     * File error
     */
    FileError,
    
    /**
     * The communication was cut off with the printer.
     */
    Disconnected,
    
    /**
     * Out of paper
     */
    PaperEndError,
    
    /**
     * No paper tray.
     */
    NoTrayError,
    
    /**
     * Different paper tray
     */
    DifferentTrayError,
    
    /**
     * Unidentified paper tray
     */
    UnknownTrayError,
    
    /**
     * Paper abnormality.
     */
    PaperAbnormalError,
    
    /**
     * Out of ink.
     */
    InkEndError,
    
    /**
     * No ink cassette.
     */
    NoInkCassetteError,
    
    /**
     * Different ink cassette
     */
    DifferentInkCassetteError,
    
    /**
     * Unidentified ink cassette
     */
    UnknownInkCassetteError,
    
    /**
     * Neither paper tray nor ink cassette.
     */
    NoTrayAndInkCassetteError,
    
    /**
     * Different paper tray and ink cassette.
     */
    DifferentTrayAndInkCassetteError,
    
    /**
     * Error inconsistency between the ink ribbon and the tray is mounted.
     */
    IncorrectPairError,
    
    /**
     * Low battery state
     */
    LowBatteryError,
    
    /**
     * Decode error
     */
    DecodeError,
    
    /**
     * Ink abnormality.
     */
    InkAbnormalError,
    
    /**
     * Command error.
     */
    CmdError,
    
    /**
     * Paper jam error.
     */
    PaperJamError,
    
    /**
     * Unknown state.
     */
    Unknown
}
