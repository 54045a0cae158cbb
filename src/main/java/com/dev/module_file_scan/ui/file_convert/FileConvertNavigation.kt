package com.dev.module_file_scan.ui.file_convert

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.blankj.utilcode.util.ToastUtils
import com.dev.module_file_scan.base.openFile
import com.dev.module_file_scan.base.share
import com.dev.module_file_scan.model.ConvertHistory
import com.dev.module_file_scan.model.toConvertHistory
import com.dev.module_file_scan.ui.file_convert.component.ConvertProgressDialog
import com.dev.module_file_scan.ui.file_convert.component.ConvertResultDialog
import com.dev.module_file_scan.ui.file_convert.history.ConvertHistoryScreen
import com.dev.module_file_scan.ui.file_convert.history.ConvertHistoryViewModel
import com.dev.module_image_processing.ext.ImageProcessState
import java.io.File

/** The conversion intro of a format pair; [navigateToConvertDescScreen] fills it in. */
const val CONVERT_DESC_ROUTE = "module_file_scan/CONVERT_DESC/{oriFormat}/{destFormat}/{tag}"

/** The conversion history of a format pair. */
const val CONVERT_HISTORY_ROUTE = "module_file_scan/CONVERT_HISTORY/{oriFormat}/{destFormat}"

/** The extension a converted file is saved with; an image answer is a zip of the pages. */
fun getSaveExtension(destFormat: String): String = when (destFormat) {
    "Word" -> "docx"
    "Excel" -> "xlsx"
    "PPT" -> "pptx"
    "PDF" -> "pdf"
    else -> "zip"
}

/** The types the system file picker offers for a source format (the intro's tips). */
private fun pickTypes(oriFormat: String): Array<String> = when (oriFormat) {
    "PDF" -> arrayOf("application/pdf")
    "Word" -> arrayOf("application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
    "Excel" -> arrayOf(
        "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "text/csv"
    )
    else -> arrayOf("image/jpeg", "image/png", "image/bmp")
}

/** The conversion screens: the intro (upload, progress, result) and the history. */
fun NavGraphBuilder.fileConvertNavigation(navHostController: NavHostController) {
    composable(CONVERT_DESC_ROUTE) { entry ->
        val oriFormat = entry.arguments?.getString("oriFormat").orEmpty()
        // Missing arguments give empty strings here and above, which fall to the else branch of
        // pickTypes and getSaveExtension.
        val destFormat = entry.arguments?.getString("destFormat").orEmpty()
        val context = LocalContext.current
        // Scoped to this back stack entry, so each visit to the intro has its own conversion
        // state.
        val viewModel: FileConvertViewModel = viewModel()
        val state by viewModel.fileConvertState.collectAsStateWithLifecycle()
        // The converted file whose result dialog is showing; null hides the dialog. Plain
        // remember, so it is lost when the entry leaves composition.
        var result by remember { mutableStateOf<File?>(null) }
        // The system file picker; images may be several (they become one PDF), other files one.
        val convert = { uris: List<android.net.Uri> ->
            if (uris.isNotEmpty()) viewModel.fileConvert(uris, context, oriFormat, destFormat)
        }
        // OpenDocument gives null on cancel; listOfNotNull turns that into an empty list, which
        // convert ignores.
        val pickOne = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            convert(listOfNotNull(uri))
        }
        // OpenMultipleDocuments gives an empty list on cancel, which convert ignores.
        val pickMany = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments(), convert)
        FileConvertDescScreen(
            oriFormat = oriFormat,
            destFormat = destFormat,
            onBackClick = PopBackStackAction(navHostController),
            onHistoryClick = { navHostController.navigate("module_file_scan/CONVERT_HISTORY/$oriFormat/$destFormat") },
            onFileUploadClick = {
                if (oriFormat == "Image") pickMany.launch(pickTypes(oriFormat)) else pickOne.launch(pickTypes(oriFormat))
            },
        )
        // Only a Success carrying a File opens the result dialog; any other state leaves result
        // null.
        ConvertProgressDialog(state = state) {
            result = (state as? ImageProcessState.Success<*>)?.data as? File
        }
        // Keyed on state, so each new Error toasts once and recomposition with the same state does
        // not repeat it.
        LaunchedEffect(state) {
            (state as? ImageProcessState.Error)?.let { ToastUtils.showShort(it.message) }
        }
        // Both buttons clear result first, so the dialog closes before the file opens.
        result?.let { file ->
            ConvertResultDialog(
                filename = file.absolutePath,
                onClose = { result = null },
                onFileClick = {
                    result = null
                    context.openFile(file.absolutePath)
                },
            )
        }
    }
    composable(CONVERT_HISTORY_ROUTE) { entry ->
        val oriFormat = entry.arguments?.getString("oriFormat").orEmpty()
        val destFormat = entry.arguments?.getString("destFormat").orEmpty()
        val context = LocalContext.current
        // The factory receives the format pair, so the list holds only this pair's conversions.
        val viewModel: ConvertHistoryViewModel = viewModel(initializer = ConvertHistoryViewModelFactory(oriFormat, destFormat))
        val history = viewModel.history.collectAsStateWithLifecycle()
        val selectMode = remember(SelectModeStateFactory)
        // A copy of the history that carries the selected flags; the screen's callbacks index into
        // this copy, not into history.
        val displayList = remember { mutableStateListOf<ConvertHistory>() }
        // Every new history value rebuilds the copy, which resets every selection.
        LaunchedEffect(history.value) {
            displayList.clear()
            displayList.addAll(history.value.map { it.toConvertHistory() })
        }
        ConvertHistoryScreen(
            history = displayList,
            selectMode = selectMode.value,
            onItemClick = { context.openFile(displayList[it].destPath) },
            onShareClick = { File(displayList[it].destPath).share(context) },
            onSelectClick = { selectMode.value = true },
            onSelectCancelClick = {
                selectMode.value = false
                for (i in displayList.indices) displayList[i] = displayList[i].copy(selected = false)
            },
            onItemSelect = ToggleConvertSelection(displayList),
            onDelete = DeleteSelectedHistory(viewModel, displayList, history),
            onBackClick = PopBackStackAction(navHostController),
        )
    }
}
