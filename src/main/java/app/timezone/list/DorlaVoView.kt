package app.timezone.list

/**
 * The time-zone picker as the graph hands it to its presenter (SwitchingProvider fragment case 1);
 * SearchBottomSheetFragment is the one view.
 */
interface DorlaVoView
