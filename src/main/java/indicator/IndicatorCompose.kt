/*
 * Draws a small rounded badge: newIndicator wraps a coloured Card around normalCompose, which pads
 * the given text and shows it in white at 13sp.
 */
package indicator

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun newIndicator(lang: String,isFilter:Boolean ) {
    // Padding follows clip, so it acts as an outer margin, and the Card surface is drawn inside
    // it.
    Card(
        modifier = Modifier
            .wrapContentSize()
            .clip(RoundedCornerShape(10.dp))
            .padding(start = 8.dp, end = 16.dp)
            .padding(vertical = 4.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.new_indicator_bg_color),
            contentColor = Color.Black
        )
    ) {
        // The badge shows only lang, and the Text's explicit white overrides this Card's black
        // contentColor.
        normalCompose(lang)
    }
}

@Composable
fun normalCompose(lang: String) {
    // The inner padding of 10dp on each side, 2dp on top and 3dp below sizes the badge around the
    // text.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .padding(start = 10.dp, top = 2.dp, end = 10.dp, bottom = 3.dp)
    ) {

        Text(
            text = lang,
            color = Color.White,
            fontSize = 13.sp,
            textAlign = TextAlign.Center
        )

    }
}
