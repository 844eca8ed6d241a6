/*
 * Translates the app's English interface text into Vietnamese when the stored app-language
 * preference is "vi", and otherwise returns every string unchanged. A static table is filled once
 * when the class loads and maps exact English text to Vietnamese text. translate checks
 * getLanguageCode on every call, then looks in that table, then tries a few pattern rules for
 * strings built at run time with numbers or names inside. translateAll runs translate on each
 * element, and addTranslation writes into the same shared table, so its entries are seen by every
 * later lookup. The static initializer finishes before any method can run, so callers need no
 * setup step.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Has only static members. Being abstract, it cannot be instantiated directly, so callers use it
 * only through its static methods and the shared table.
 */
public abstract class LocaleStrings {
    /**
     * Maps English source text to Vietnamese text, keyed by the exact string the UI passes in, so
     * spaces, symbols and line breaks must match character for character. The table is public,
     * mutable and shared across the process. A put with an existing key replaces the earlier
     * value, which matters for the repeated keys further down. In English mode the table is never
     * read.
     */
    public static final HashMap<String, String> VI = new HashMap<String, String>();

    static {
        // These puts run in the static initializer, in listed order, before any static method can
        // be called. A later put with the same key overwrites an earlier one, so the last value
        // listed for a key is the one translate returns. The first keys are short generic labels
        // used across screens.
        VI.put("Settings", "Cài đặt");
        VI.put("App language", "Ngôn ngữ ứng dụng");
        // These two spellings of the English-default label, one with a middle dot and one with
        // parentheses, are separate keys because the lookup does no normalization. Each caller's
        // exact text needs its own entry.
        VI.put("English · default", "Tiếng Anh · mặc định");
        VI.put("English (default)", "Tiếng Anh (mặc định)");
        VI.put("Language changed", "Đã đổi ngôn ngữ");
        VI.put("Cancel", "Hủy");
        VI.put("OK", "Đồng ý");
        VI.put("Back", "Quay lại");
        VI.put("Close", "Đóng");
        VI.put("Done", "Hoàn tất");
        VI.put("Current", "Hiện tại");
        VI.put("Retry", "Thử lại");
        VI.put("More", "Thêm");
        // Single-word keys such as "All", "Clear" and "Copy" are shared by every caller that
        // passes that word, and one Vietnamese value serves all of them. If a word needs different
        // Vietnamese wording in two places, it needs two different English keys.
        VI.put("All", "Tất cả");
        VI.put("Clear", "Xóa chọn");
        VI.put("Copy", "Sao chép");
        VI.put("Text", "Văn bản");
        VI.put("Search", "Tìm kiếm");
        VI.put("Image", "Hình ảnh");
        VI.put("Translate", "Dịch");
        VI.put("Share", "Chia sẻ");
        VI.put("Language", "Ngôn ngữ");
        // Strings for the about screen and its support section. Each long sentence is a single
        // key, so changing even one punctuation mark in the caller's English text breaks the
        // match, and the English original is shown instead.
        VI.put("About DorbeVan", "Giới thiệu DorbeVan");
        VI.put("Version, build and support this project", "Phiên bản, số build và ủng hộ dự án");
        VI.put("DorbeVan application icon", "Biểu tượng ứng dụng DorbeVan");
        VI.put("Version", "Phiên bản");
        VI.put("Build", "Bản dựng");
        VI.put("Build type", "Loại bản dựng");
        VI.put("Debug", "Bản thử nghiệm");
        VI.put("Release", "Bản phát hành");
        VI.put("Application information", "Thông tin ứng dụng");
        VI.put("Version and build are read from this installed application.", "Thông tin phiên bản và bản dựng được lấy từ ứng dụng đang cài đặt.");
        VI.put("Unknown", "Không rõ");
        VI.put("Support DorbeVan", "Ủng hộ DorbeVan");
        VI.put("Visit appsupport.example", "Truy cập appsupport.example");
        VI.put("Thank you for using DorbeVan and for supporting our work!", "Cảm ơn bạn đã sử dụng DorbeVan và luôn ủng hộ chúng tôi!");
        VI.put("If you enjoy DorbeVan, please visit appsupport.example to show your support. Every visit encourages us to keep improving the app.", "Nếu bạn yêu thích DorbeVan, hãy ghé thăm appsupport.example để ủng hộ chúng tôi. Mỗi lượt truy cập là động lực để ứng dụng ngày càng tốt hơn.");
        VI.put("DorbeVan opens appsupport.example only when you tap the visit button.", "DorbeVan chỉ mở appsupport.example khi bạn chủ động nhấn nút truy cập.");
        VI.put("DorbeVan is built to make finding, copying and translating screen content simple and private.", "DorbeVan giúp bạn tìm kiếm, sao chép và dịch nội dung trên màn hình một cách đơn giản và riêng tư.");
        // This key ends with a period; the later "No browser available" without one is a different
        // key, because HashMap lookup compares whole strings.
        VI.put("No browser available.", "Không tìm thấy trình duyệt.");
        VI.put("Search · Translate · Understand", "Tìm kiếm · Dịch · Khám phá");
        // Keys may contain "\n". The Vietnamese value keeps its line break at the matching point,
        // so a two-line headline stays two lines.
        VI.put("Circle anything.\nFind everything.", "Khoanh vùng bất kỳ.\nTìm hiểu mọi thứ.");
        VI.put("Discover what you see, instantly.", "Khám phá những gì bạn thấy ngay lập tức.");
        // Home-screen feature tiles. Each title and its subtitle are separate keys, and each must
        // be passed to translate on its own.
        VI.put("Screen Search", "Tìm kiếm trên màn hình");
        VI.put("Circle, tap or highlight to search anything", "Khoanh, chạm hoặc chọn để tìm kiếm nội dung");
        VI.put("Translate text from screen or images", "Dịch văn bản trên màn hình hoặc trong ảnh");
        VI.put("Permissions, shortcuts and appearance", "Quyền truy cập, phím tắt và giao diện");
        VI.put("Help & Tips", "Trợ giúp & Mẹo");
        VI.put("Guide and usage tips", "Hướng dẫn và mẹo sử dụng");
        VI.put("GET STARTED", "BẮT ĐẦU");
        // These three keys are pieces of the setup-progress line. A caller that translates each
        // piece before joining them hits these entries. A caller that passes the fully joined
        // text, such as "○  Guided setup · 2/4 steps verified", misses the table and is handled by
        // the pattern rules in translate. The two spaces after each symbol are part of the key.
        VI.put("✓  Setup complete", "✓  Đã thiết lập xong");
        VI.put("○  Guided setup · ", "○  Hướng dẫn thiết lập · ");
        VI.put("/4 steps verified", "/4 bước đã xác minh");
        VI.put("Navigation Hold", "Thanh nhấn giữ");
        VI.put("Hold at bottom to search", "Giữ thanh dưới màn hình để tìm kiếm");
        VI.put("Customize Navigation Hold", "Tùy chỉnh thanh nhấn giữ");
        VI.put("Size, opacity and hold duration", "Kích thước, độ trong suốt và thời gian giữ");
        VI.put("Floating Button", "Nút nổi");
        VI.put("Translucent shortcut that retreats to screen edge", "Nút tắt bán trong suốt tự nép vào mép màn hình");
        VI.put("Customize Floating Button", "Tùy chỉnh nút nổi");
        VI.put("Glass opacity, size, shape and auto-hide", "Độ trong suốt, kích thước, hình dáng và tự ẩn");
        VI.put("Appearance", "Giao diện");
        VI.put("Theme, accent and display style", "Chủ đề, màu nhấn và kiểu hiển thị");
        VI.put("Search Engine", "Công cụ tìm kiếm");
        VI.put("Text recognition", "Nhận dạng văn bản");
        VI.put("OCR languages", "Ngôn ngữ OCR");
        VI.put("Downloaded Languages", "Ngôn ngữ đã tải");
        VI.put("Offline translation settings", "Cài đặt dịch ngoại tuyến");
        VI.put("Translation engine", "Bộ máy dịch");
        VI.put("On-device ML Kit translation", "Dịch trên thiết bị bằng ML Kit");
        VI.put("Gemini cloud translation", "Dịch đám mây bằng Gemini");
        // Text for the screen-access permission page, describing both capture methods. These are
        // display strings only and decide nothing about which permission is granted.
        VI.put("Screen Access", "Truy cập màn hình");
        VI.put("Assistant and Accessibility permissions", "Quyền Trợ lý và Trợ năng");
        VI.put("Advanced", "Nâng cao");
        VI.put("Privacy and app permissions", "Quyền riêng tư và quyền ứng dụng");
        VI.put("Guided setup", "Thiết lập có hướng dẫn");
        VI.put("Step-by-step checks with live permission verification", "Hướng dẫn từng bước với kiểm tra quyền trực tiếp");
        VI.put("Choose how DorbeVan accesses a screenshot. Grant only the permission you prefer.", "Chọn cách DorbeVan chụp màn hình. Chỉ cấp quyền bạn thực sự muốn sử dụng.");
        VI.put("Accessibility Service", "Dịch vụ trợ năng");
        VI.put("Recommended · On-demand screenshots", "Đề xuất · Chụp màn hình khi bạn yêu cầu");
        VI.put("Capture the screen after you tap Search, without confirming MediaProjection each time.", "Chụp màn hình khi bạn nhấn Tìm kiếm, không cần xác nhận lại mỗi lần.");
        VI.put("Accessibility enabled · Open settings", "Trợ năng đã bật · Mở cài đặt");
        VI.put("Enable Accessibility Service", "Bật dịch vụ Trợ năng");
        // Symbol prefixes such as "☆  ", with two spaces, are part of the key and appear unchanged
        // in the value, so the icon and spacing survive translation.
        VI.put("☆  Default Assistant", "☆  Trợ lý mặc định");
        VI.put("Make DorbeVan your system assistant. Screen capture requires Android to share assistant screenshots.", "Đặt DorbeVan làm trợ lý hệ thống. Android cần cho phép trợ lý truy cập ảnh màn hình.");
        VI.put("Selected as default assistant", "Đã chọn làm trợ lý mặc định");
        VI.put("Choose default assistant", "Chọn trợ lý mặc định");
        VI.put("How it works", "Cách hoạt động");
        VI.put("1. Enable either method in Android Settings.\n2. Start a search using DorbeVan or your assistant gesture.\n3. Circle or tap to select text and images.\n\nProtected screens remain protected.", "1. Bật một trong hai phương thức trong Cài đặt Android.\n2. Bắt đầu tìm kiếm bằng DorbeVan hoặc cử chỉ trợ lý.\n3. Khoanh hoặc chạm để chọn văn bản và hình ảnh.\n\nCác màn hình được bảo vệ vẫn được bảo vệ.");
        // Labels for the floating-button live preview. "VISIBLE" appears here and again a few
        // entries below with a different value. Because the later put replaces this one, a lookup
        // of "VISIBLE" returns the second value.
        VI.put("LIVE PREVIEW", "XEM TRƯỚC TRỰC TIẾP");
        VI.put("VISIBLE", "ĐANG HIỆN");
        VI.put("IDLE · AT EDGE", "ĐANG ẨN · SÁT MÉP");
        VI.put("Overlay permission required", "Cần quyền hiển thị đè");
        VI.put("Allow DorbeVan to appear over other apps before using the floating button.", "Cho phép DorbeVan hiển thị trên ứng dụng khác trước khi dùng nút nổi.");
        VI.put("Open Display over other apps", "Mở cài đặt hiển thị đè");
        VI.put("Button appearance", "Giao diện nút nổi");
        // The count in this sentence is literal text matched as written. It is not computed from
        // anything in this class.
        VI.put("Pick one of 10 light styles. Each choice also updates the matching Android home-screen icon.", "Chọn một trong 10 phong cách nhẹ nhàng. Mỗi lựa chọn cũng cập nhật biểu tượng ứng dụng tương ứng.");
        VI.put("Lower opacity means a more transparent button.", "Độ mờ càng thấp, nút càng trong suốt.");
        VI.put("Opacity", "Độ mờ");
        VI.put("Button size", "Kích thước nút");
        VI.put("Button shape", "Hình dáng nút");
        VI.put("Auto-hide at screen edge", "Tự ẩn vào mép màn hình");
        VI.put("After inactivity, only a small part stays visible", "Khi không sử dụng, chỉ một phần nhỏ của nút còn hiện");
        VI.put("Edge behavior", "Cách nép mép");
        VI.put("Idle before hiding", "Thời gian trước khi ẩn");
        VI.put("Visible edge peek", "Phần nút còn lộ");
        VI.put("Restore recommended", "Khôi phục đề xuất");
        VI.put("Drag the button into the LEFT or RIGHT screen edge to tuck it away immediately. Otherwise it snaps to the nearest side and auto-hides after the idle delay. Tap the exposed edge to reveal it, then tap the full button to search. Open DorbeVan Settings to customize it. All changes appear immediately in the live preview.", "Kéo nút sang mép TRÁI hoặc PHẢI để thu gọn ngay. Nếu không, nút tự bám vào cạnh gần nhất rồi ẩn sau thời gian chờ. Chạm phần nút đang lộ để mở ra, sau đó chạm nút để tìm kiếm. Bạn có thể thay đổi trong Cài đặt DorbeVan và xem trực tiếp mọi điều chỉnh.");
        VI.put("APP ICON      FLOATING", "BIỂU TƯỢNG      NÚT NỔI");
        VI.put("Home screen app icon", "Biểu tượng ngoài màn hình chính");
        // This put replaces the earlier "VISIBLE" entry, so "HIỂN THỊ" is what translate returns
        // for that key. Editing only the earlier line would have no effect.
        VI.put("VISIBLE", "HIỂN THỊ");
        // These four fragments match the pieces of the preview status line. The joined form
        // containing "% opacity · " is not a table key and goes through the replace rule in
        // translate instead.
        VI.put("opacity", "độ mờ");
        VI.put("hide after ", "ẩn sau ");
        VI.put(" s", " giây");
        VI.put("auto-hide off", "đã tắt tự ẩn");
        VI.put("Button style saved. Your launcher may not support changing its icon.", "Đã lưu kiểu nút. Trình khởi chạy có thể không hỗ trợ thay đổi biểu tượng.");
        VI.put("Changes appear instantly · Hold the preview to test", "Thay đổi hiển thị ngay · Giữ mẫu để thử");
        // Strings for Navigation Hold customization. The long help paragraph is one key, so a
        // caller must pass it whole and unchanged.
        VI.put("NAVIGATION BAR STYLES · 10 OPTIONS", "10 KIỂU THANH NHẤN GIỮ");
        VI.put("Height", "Chiều cao");
        VI.put("Width", "Chiều rộng");
        VI.put("Bottom distance", "Khoảng cách mép dưới");
        VI.put("Hold duration", "Thời gian nhấn giữ");
        VI.put("Choose one of 10 styles. The same artwork is used for the actual Navigation Hold and this live preview. Width, height, opacity and hold duration remain adjustable. Setting height or opacity to 0 hides the bar, but its narrow touch area stays active until Navigation Hold is disabled.", "Chọn một trong 10 phong cách. Thanh nhấn giữ thực tế và bản xem trước dùng cùng một thiết kế. Bạn vẫn có thể điều chỉnh chiều rộng, chiều cao, độ mờ và thời gian giữ. Khi đặt chiều cao hoặc độ mờ bằng 0, thanh sẽ ẩn nhưng vùng chạm nhỏ vẫn hoạt động cho tới khi tắt tính năng.");
        // Labels for the appearance screen: theme choices, accent colour, motion and UI style,
        // each matched as an exact key.
        VI.put("Theme", "Chủ đề");
        VI.put("System", "Hệ thống");
        VI.put("Light", "Sáng");
        VI.put("Dark", "Tối");
        VI.put("Accent color", "Màu nhấn");
        VI.put("Motion", "Hiệu ứng chuyển động");
        VI.put("UI style", "Kiểu giao diện");
        VI.put("Modern", "Hiện đại");
        VI.put("Compact", "Gọn nhẹ");
        VI.put("Soft glass cards and generous spacing", "Thẻ kính mềm mại và bố cục thoáng");
        VI.put("Smaller spacing (planned)", "Khoảng cách nhỏ hơn (sắp có)");
        VI.put("Compact style is not yet implemented", "Kiểu gọn nhẹ chưa được triển khai");
        VI.put("Soft glow", "Ánh sáng dịu");
        VI.put("Highlight interactive components", "Làm nổi bật các thành phần tương tác");
        // Strings for the translation settings. They only describe behaviour and hold no settings
        // of their own. Editing a value here changes only the Vietnamese wording, because English
        // users see the caller's key text.
        VI.put("Gemini Translation", "Dịch bằng Gemini");
        VI.put("OCR languages · on-device", "Ngôn ngữ OCR · trên thiết bị");
        VI.put("Google ML Kit OCR", "OCR Google ML Kit");
        VI.put("Enhanced · two-pass for small text", "Nâng cao · nhận dạng hai lượt cho chữ nhỏ");
        VI.put("Fast · one-pass recognition", "Nhanh · nhận dạng một lượt");
        VI.put("Why not Lens?", "Tại sao không dùng Lens?");
        VI.put("Google Lens", "Google Lens");
        VI.put("Samsung Circle to Search uses Google's built-in Android integration. Google Lens has no public OCR-result API for third-party apps. DorbeVan uses Google ML Kit to recognize text directly without switching apps.", "Circle to Search của Samsung dùng tích hợp Google trong Android. Google Lens không cung cấp API OCR công khai cho ứng dụng bên thứ ba. DorbeVan dùng Google ML Kit để nhận dạng chữ trực tiếp mà không cần chuyển ứng dụng.");
        // Same key and same value as an earlier entry, so this put leaves the table as it was.
        VI.put("Translation engine", "Bộ máy dịch");
        VI.put("Choose how Translate works, including the floating Circle to Search panel.", "Chọn cách hoạt động của tính năng Dịch, kể cả bảng Circle to Search nổi.");
        VI.put("On-device ML Kit · Private", "ML Kit trên máy · Riêng tư");
        VI.put("Gemini API · Online", "Gemini API · Trực tuyến");
        VI.put("On-device is the default and works offline after its model is downloaded. Gemini sends the selected text and API key to Google over HTTPS when you tap Translate. Screenshots stay local. API usage may consume quota or cost money; avoid translating sensitive text.", "Dịch trên thiết bị được bật mặc định và có thể dùng ngoại tuyến sau khi tải mô hình. Gemini gửi văn bản đã chọn và API key đến Google qua HTTPS khi bạn nhấn Dịch. Ảnh chụp vẫn ở trên máy. API có thể tốn hạn mức hoặc phí; tránh dịch thông tin nhạy cảm.");
        VI.put("Gemini model", "Mô hình Gemini");
        // Model-name labels are ordinary keys. If a caller shows a differently worded name,
        // nothing matches and the English label is shown.
        VI.put("Gemini 3.8 Flash · better quality", "Gemini 3.8 Flash · chất lượng cao");
        VI.put("Gemini 3.5 Flash-Lite · economical", "Gemini 3.5 Flash-Lite · tiết kiệm");
        VI.put("Choose Gemini model", "Chọn mô hình Gemini");
        VI.put("Your Gemini API key", "API key Gemini của bạn");
        VI.put("✓ Key saved and verified", "✓ Đã lưu và xác minh khóa");
        VI.put("● Key saved · not verified", "● Đã lưu khóa · chưa xác minh");
        VI.put("○ No API key saved", "○ Chưa lưu API key");
        VI.put("The key is stored encrypted with Android Keystore, never embedded in the APK or backed up. When you test or translate, it is sent only to the official Google Gemini API over HTTPS.", "Khóa được mã hóa bằng Android Keystore, không nhúng vào APK hoặc sao lưu. Khi kiểm tra hay dịch, khóa chỉ được gửi đến API Gemini chính thức của Google qua HTTPS.");
        VI.put("Enter a NEW key to replace the saved key", "Nhập khóa MỚI để thay thế khóa đã lưu");
        VI.put("Paste your API key here", "Dán API key vào đây");
        VI.put("Show / hide typed key", "Hiện / ẩn khóa đã nhập");
        VI.put("Replace saved API key", "Thay thế API key đã lưu");
        VI.put("Save API key", "Lưu API key");
        VI.put("API key saved securely. Test it next.", "Đã lưu API key an toàn. Hãy kiểm tra khóa tiếp theo.");
        VI.put("Unable to save key", "Không thể lưu khóa");
        VI.put("Android Keystore could not encrypt the key. Check device security settings.", "Android Keystore không thể mã hóa khóa. Hãy kiểm tra bảo mật thiết bị.");
        VI.put("✓ Last test passed for selected model.", "✓ Lần kiểm tra gần nhất đã thành công.");
        VI.put("Test this saved key before enabling Gemini.", "Kiểm tra khóa đã lưu trước khi bật Gemini.");
        VI.put("Save a key first, then run Test API key.", "Hãy lưu khóa rồi nhấn Kiểm tra API key.");
        VI.put("Test API key", "Kiểm tra API key");
        VI.put("Save your key first.", "Hãy lưu khóa trước.");
        VI.put("Testing saved key with a short Gemini translation…", "Đang kiểm tra khóa bằng một lượt dịch Gemini ngắn…");
        VI.put("Testing makes a small real Gemini API request. It requires internet access and may use your project's quota.", "Việc kiểm tra sẽ gửi một yêu cầu Gemini thật. Cần internet và có thể dùng hạn mức API của dự án.");
        VI.put("Remove saved key", "Xóa API key đã lưu");
        VI.put("Delete API key?", "Xóa API key?");
        VI.put("Delete", "Xóa");
        VI.put("The encrypted key will be deleted from this device. DorbeVan will return to on-device translation.", "Khóa đã mã hóa sẽ bị xóa khỏi thiết bị. DorbeVan sẽ quay về dịch trên thiết bị.");
        // The step titles and step bodies of the numbered key guide are separate keys, so each
        // title and each body must be translated individually.
        VI.put("How to get a Gemini API key", "Cách lấy API key Gemini");
        VI.put("Step-by-step guide · Google AI Studio", "Hướng dẫn từng bước · Google AI Studio");
        VI.put("Open Google AI Studio", "Mở Google AI Studio");
        VI.put("Sign in to your Google account", "Đăng nhập tài khoản Google");
        VI.put("Choose a Google Cloud project", "Chọn dự án Google Cloud");
        VI.put("Create API key", "Tạo API key");
        VI.put("Copy the key", "Sao chép khóa");
        VI.put("Return to DorbeVan", "Quay lại DorbeVan");
        VI.put("Test and activate", "Kiểm tra và kích hoạt");
        VI.put("Tap the button below to open Google's official API Keys page in your browser.", "Nhấn nút bên dưới để mở trang quản lý API key chính thức của Google trên trình duyệt.");
        VI.put("Sign in and accept Google's terms if prompted. Use an account allowed to create API keys.", "Đăng nhập và chấp nhận điều khoản Google nếu được yêu cầu. Hãy dùng tài khoản có quyền tạo API key.");
        VI.put("AI Studio may make a default project for you. Otherwise, select an existing project or create/import one under Dashboard > Projects.", "AI Studio có thể tạo dự án mặc định. Nếu không, hãy chọn dự án có sẵn hoặc tạo/nhập dự án tại Dashboard > Projects.");
        VI.put("On API Keys, tap Create API key. Select the project and finish the dialog. Use a key restricted to the Gemini API.", "Tại API Keys, nhấn Create API key, chọn dự án và hoàn tất. Nên giới hạn khóa chỉ được dùng với Gemini API.");
        VI.put("Tap Copy on the new key. Keep it private; do not post it in chats, screenshots or public repositories.", "Nhấn Copy để sao chép khóa mới. Giữ kín khóa; đừng đăng trong chat, ảnh chụp hay kho mã nguồn công khai.");
        VI.put("Paste the key into the protected field above and tap Save API key. An already-saved key stays hidden.", "Dán khóa vào ô bảo vệ phía trên rồi nhấn Lưu API key. Khóa đã lưu luôn được ẩn.");
        VI.put("Tap Test API key. After a successful result, choose Gemini API · Online at the top. Circle to Search and the full translator will use it.", "Nhấn Kiểm tra API key. Khi thành công, chọn Gemini API · Trực tuyến ở phía trên. Circle to Search và màn hình dịch sẽ dùng mô hình này.");
        VI.put("Open Google AI Studio · API Keys", "Mở Google AI Studio · API Keys");
        VI.put("Troubleshooting: 401/400 = invalid key; 403 = access restrictions or billing; 404 = unavailable model; 429 = rate limit/quota. You can switch back to offline ML Kit at any time. Monitor usage/billing in AI Studio.", "Khắc phục lỗi: 401/400 = khóa không hợp lệ; 403 = quyền truy cập/thanh toán; 404 = mô hình không khả dụng; 429 = giới hạn lượt dùng. Có thể chuyển về ML Kit ngoại tuyến bất kỳ lúc nào. Theo dõi hạn mức/chi phí trong AI Studio.");
        VI.put("Offline language models", "Các mô hình ngôn ngữ ngoại tuyến");
        VI.put("Models are downloaded the first time you translate a language pair. Previously downloaded models remain available offline.", "Mô hình được tải lần đầu khi dịch một cặp ngôn ngữ. Các mô hình đã tải có thể dùng ngoại tuyến.");
        VI.put("Open translator", "Mở màn hình dịch");
        VI.put("DorbeVan · Private by design", "DorbeVan · Ưu tiên riêng tư");
        VI.put("All screen captures are user initiated. Accessibility screenshots and Android default-assistant screenshots do not require repeated MediaProjection prompts. Private screenshots are temporary. OCR and image labeling run locally. On-device translation works offline after a model download. When you explicitly enable Gemini, only the text selected for translation is sent over HTTPS to Google; charges and quotas depend on your API project.", "Mọi ảnh chụp đều do người dùng chủ động yêu cầu. Trợ năng hoặc Trợ lý mặc định có thể chụp mà không cần xác nhận MediaProjection mỗi lần. Ảnh chụp chỉ tồn tại tạm thời; OCR và nhận diện hình ảnh chạy trên thiết bị. Dịch ngoại tuyến hoạt động sau khi tải mô hình. Chỉ khi bạn bật Gemini, văn bản được chọn mới gửi đến Google qua HTTPS; chi phí và hạn mức tùy dự án API.");
        VI.put("Android overlay permission", "Quyền hiển thị đè Android");
        VI.put("Image & text search engine", "Công cụ tìm kiếm ảnh và văn bản");
        VI.put("Overlay permission may be needed", "Có thể cần quyền hiển thị đè");
        VI.put("Search results", "Kết quả tìm kiếm");
        VI.put("On-device text recognition", "Nhận dạng chữ trên thiết bị");
        VI.put("Translate selected text", "Dịch văn bản đã chọn");
        VI.put("Read text in selection", "Đọc chữ trong vùng chọn");
        VI.put("Analyze selected image", "Phân tích ảnh đã chọn");
        VI.put("Copy selected text", "Sao chép văn bản đã chọn");
        VI.put("More selection and language controls", "Thêm tùy chọn chọn vùng và ngôn ngữ");
        VI.put("Close DorbeVan selection", "Đóng vùng chọn DorbeVan");
        VI.put("Choose OCR language", "Chọn ngôn ngữ OCR");
        VI.put("Select entire screenshot", "Chọn toàn bộ ảnh chụp");
        VI.put("Reset selection", "Xóa vùng chọn");
        VI.put("Share selected image", "Chia sẻ vùng ảnh đã chọn");
        VI.put("Back to compact search tools", "Quay lại công cụ tìm kiếm");
        VI.put("Back to additional controls", "Quay lại tùy chọn bổ sung");
        // Names of OCR scripts and languages used in pickers. "Latin" maps to itself, so the
        // lookup succeeds but the text stays the same.
        VI.put("Latin", "Latin");
        VI.put("Chinese", "Tiếng Trung");
        VI.put("Japanese", "Tiếng Nhật");
        VI.put("Korean", "Tiếng Hàn");
        VI.put("Auto", "Tự động");
        VI.put("English", "Tiếng Anh");
        VI.put("Vietnamese", "Tiếng Việt");
        VI.put("French", "Tiếng Pháp");
        VI.put("Spanish", "Tiếng Tây Ban Nha");
        VI.put("German", "Tiếng Đức");
        // "Auto" and "Auto detect" are distinct keys with distinct values, so each picker must
        // pass the exact label it displays.
        VI.put("Auto detect", "Tự nhận dạng");
        VI.put("English / Vietnamese / Latin", "Anh / Việt / Latin");
        VI.put("Auto · Latin + CJK", "Tự động · Latin + Trung Nhật Hàn");
        VI.put("Google ML Kit · Enhanced OCR…", "Google ML Kit · OCR nâng cao…");
        VI.put("Google ML Kit · Fast OCR…", "Google ML Kit · OCR nhanh…");
        VI.put("Reading selected text…", "Đang đọc chữ đã chọn…");
        VI.put("No selection available.", "Chưa có vùng chọn.");
        VI.put("Select text first.", "Hãy chọn văn bản trước.");
        VI.put("No readable text in this area.", "Không tìm thấy chữ trong vùng này.");
        // Numbers inside a key are fixed text. The Vietnamese value writes the thousands separator
        // as a period, the Vietnamese style. A caller that formats a different number gets no
        // match.
        VI.put("Select a smaller text region (max 5,000 characters).", "Chọn vùng chữ nhỏ hơn (tối đa 5.000 ký tự).");
        VI.put("Image insights", "Thông tin hình ảnh");
        VI.put("Recognized locally", "Nhận diện trên thiết bị");
        VI.put("Analyzing image locally…", "Đang phân tích ảnh trên thiết bị…");
        VI.put("No confident labels. Use Share image instead.", "Không đủ thông tin nhận dạng. Hãy chia sẻ ảnh để tìm kiếm.");
        VI.put("No image selected.", "Chưa chọn ảnh.");
        VI.put("No text found. Try a clearer selection.", "Không tìm thấy chữ. Hãy chọn vùng rõ hơn.");
        VI.put("OCR error. Try selecting again.", "Lỗi OCR. Hãy chọn lại.");
        VI.put("Recognizing text on device…", "Đang nhận dạng chữ trên thiết bị…");
        VI.put("Copy text", "Sao chép văn bản");
        VI.put("Text copied", "Đã sao chép văn bản");
        VI.put("No readable text. Try a clearer selection.", "Không đọc được chữ. Hãy chọn lại vùng rõ hơn.");
        VI.put("No readable text selected.", "Chưa chọn chữ có thể đọc được.");
        // Status and failure messages shown while recognition, translation or capture is in
        // progress.
        VI.put("Translating on device (may download first-use model)…", "Đang dịch trên thiết bị (có thể tải mô hình lần đầu)…");
        VI.put("Gemini online · sending selected text to Google…", "Gemini trực tuyến · đang gửi chữ đã chọn đến Google…");
        VI.put("Translation", "Bản dịch");
        VI.put("Translation unavailable", "Không thể dịch");
        // These result headers name the target language inside the English key, so each target
        // language would need its own entry.
        VI.put("On-device ML Kit → Vietnamese", "ML Kit trên máy → Tiếng Việt");
        VI.put("Gemini cloud → Vietnamese", "Gemini đám mây → Tiếng Việt");
        VI.put("Copied", "Đã sao chép");
        VI.put("Select again", "Chọn lại");
        VI.put("Languages", "Ngôn ngữ");
        VI.put("Search labels", "Tìm theo nhãn");
        VI.put("Share image", "Chia sẻ ảnh");
        VI.put("Select", "Chọn");
        VI.put("Google ML Kit · Enhanced", "Google ML Kit · Nâng cao");
        VI.put("Google ML Kit · Fast", "Google ML Kit · Nhanh");
        VI.put("Preparing private image share…", "Đang chuẩn bị ảnh để chia sẻ…");
        VI.put("Preparing image to share…", "Đang chuẩn bị ảnh để chia sẻ…");
        VI.put("Cannot read selection.", "Không thể đọc vùng chọn.");
        VI.put("Select an image to share.", "Hãy chọn vùng ảnh để chia sẻ.");
        VI.put("Image sharing is unavailable. Try again.", "Không thể chia sẻ ảnh. Hãy thử lại.");
        VI.put("Could not open the sharing app.", "Không thể mở ứng dụng chia sẻ.");
        VI.put("Screen capture was empty", "Ảnh chụp màn hình rỗng");
        VI.put("Screenshot expired. Please capture again.", "Ảnh chụp đã hết hạn. Hãy chụp lại.");
        VI.put("Translation privacy", "Quyền riêng tư khi dịch");
        VI.put("On-device ML Kit keeps text on your device after downloading a model. Gemini sends only text you choose to translate to Google using your personal API key. Open Translation settings to switch modes.", "ML Kit giữ nội dung dịch trên thiết bị sau khi tải mô hình. Gemini chỉ gửi văn bản bạn chọn đến Google qua API key cá nhân. Mở cài đặt dịch để chuyển chế độ.");
        VI.put("Gemini cloud mode needs internet and may use paid quota.", "Chế độ Gemini cần internet và có thể tốn hạn mức trả phí.");
        VI.put("⚙  Gemini API / Translation settings", "⚙  Cài đặt Gemini API / Dịch");
        // Strings for the full translator screen. Symbol prefixes such as "▣ Paste" and "✧
        // Translate" are part of each key.
        VI.put("Swap languages", "Đảo ngôn ngữ");
        VI.put("Choose a source language to swap", "Chọn ngôn ngữ nguồn trước khi đảo");
        VI.put("Enter text or paste from clipboard…", "Nhập hoặc dán văn bản từ bộ nhớ tạm…");
        VI.put("▣ Paste", "▣ Dán");
        VI.put("✧  Translate", "✧  Dịch");
        VI.put("TRANSLATION", "BẢN DỊCH");
        VI.put("Ready", "Sẵn sàng");
        VI.put("Your translation will appear here", "Bản dịch sẽ xuất hiện ở đây");
        VI.put("Gemini online · text sent to Google.", "Gemini trực tuyến · gửi văn bản tới Google.");
        VI.put("Models run locally on your device.", "Mô hình chạy trực tiếp trên thiết bị.");
        VI.put("▢  Copy", "▢  Sao chép");
        VI.put("↗  Share", "↗  Chia sẻ");
        VI.put("Translation copied", "Đã sao chép bản dịch");
        VI.put("Share translation", "Chia sẻ bản dịch");
        VI.put("Working", "Đang xử lý");
        VI.put("Translating…", "Đang dịch…");
        VI.put("Needs attention", "Cần kiểm tra");
        VI.put("No translation available yet.", "Chưa có bản dịch.");
        VI.put("Completed", "Hoàn tất");
        VI.put("Enter some text to translate first.", "Hãy nhập văn bản cần dịch.");
        VI.put("Translating with Gemini online…", "Đang dịch bằng Gemini trực tuyến…");
        VI.put("Gemini API key missing. Open Gemini API / Translation settings.", "Thiếu API key Gemini. Mở cài đặt Gemini API / Dịch.");
        VI.put("Detecting the source language…", "Đang nhận dạng ngôn ngữ nguồn…");
        VI.put("Could not detect the source language. Select it manually.", "Không thể xác định ngôn ngữ nguồn. Hãy chọn thủ công.");
        VI.put("This language pair is not supported on device.", "Cặp ngôn ngữ này không được hỗ trợ trên thiết bị.");
        VI.put("The source and target languages are the same.", "Ngôn ngữ nguồn và đích giống nhau.");
        VI.put("Preparing the offline language model…", "Đang chuẩn bị mô hình dịch ngoại tuyến…");
        VI.put("Translating on your device…", "Đang dịch trên thiết bị…");
        VI.put("Translated locally. The model is cached for offline use.", "Đã dịch trên thiết bị. Mô hình được lưu để sử dụng ngoại tuyến.");
        // Setup screen labels and the short mode summaries for translation and OCR.
        VI.put("Set up DorbeVan", "Thiết lập DorbeVan");
        VI.put("Start test capture", "Bắt đầu chụp thử");
        VI.put("Open permission settings", "Mở cài đặt quyền");
        VI.put("No account or paid API. Permissions are requested only when you choose to enable them.", "Không cần tài khoản hoặc API trả phí. Quyền chỉ được yêu cầu khi bạn chủ động bật.");
        VI.put("Offline ML Kit · offline after model download", "ML Kit trên máy · ngoại tuyến sau khi tải mô hình");
        VI.put("Gemini online · sends selected text to Google", "Gemini trực tuyến · gửi văn bản đã chọn tới Google");
        VI.put("Enhanced", "Nâng cao");
        VI.put("Fast", "Nhanh");
        VI.put("On-device ML Kit · offline after model download", "ML Kit trên máy · dùng ngoại tuyến sau khi tải mô hình");
        VI.put("Google ML Kit · Enhanced OCR", "Google ML Kit · OCR nâng cao");
        VI.put("Google ML Kit · Fast OCR", "Google ML Kit · OCR nhanh");
        // Button shapes and the style names shown in the two style pickers. The "Style … selected"
        // rule in translate copies a style name in English rather than looking it up here.
        VI.put("Circle", "Hình tròn");
        VI.put("Pill", "Viên thuốc");
        VI.put("Rounded square", "Vuông bo góc");
        VI.put("Clean cyan", "Xanh cyan tinh gọn");
        VI.put("Cyan to violet", "Xanh cyan chuyển tím");
        VI.put("Soft luminous cyan", "Xanh cyan sáng dịu");
        VI.put("Icy frosted blue", "Xanh băng phủ sương");
        VI.put("Neon outline", "Viền neon");
        VI.put("Blue and peach", "Xanh và đào");
        VI.put("Fine slate line", "Nét xám mảnh");
        VI.put("Subtle center glow", "Ánh sáng nhẹ ở giữa");
        VI.put("Airy cyan outline", "Viền cyan thoáng nhẹ");
        VI.put("Pearl blue to lilac", "Xanh ngọc chuyển tím nhạt");
        VI.put("Cool cloud glass", "Kính mây xanh mát");
        VI.put("Peach-lilac light", "Ánh đào và tím nhạt");
        VI.put("Soft lavender pearl", "Ngọc tím nhẹ");
        VI.put("Iridescent fluid glass", "Kính đổi màu mềm mại");
        VI.put("Airy sea-glass pill", "Viên kính biển trong nhẹ");
        VI.put("Champagne satin", "Satin màu champagne");
        VI.put("Gentle aurora", "Cực quang dịu");
        VI.put("Ultra-light search", "Tìm kiếm siêu nhẹ");
        VI.put("Rosewater jelly", "Thạch hồng trong");
        VI.put("Quiet blue orbit", "Quỹ đạo xanh dịu");
        // The trailing space is part of the key. The caller must pass the text with that space for
        // the lookup to succeed.
        VI.put("Choose Navigation Hold style ", "Chọn kiểu thanh nhấn giữ ");
        VI.put("Select", "Chọn");
        VI.put("with matching app icon", "kèm biểu tượng ứng dụng tương ứng");
        // Some entries from here on repeat earlier keys. Where the value differs, as for "Text
        // copied", the entry below wins.
        VI.put("Only the selected text is sent to Gemini.", "Chỉ văn bản đã chọn được gửi tới Gemini.");
        VI.put("Cannot open browser. Visit aistudio.google.com/api-keys", "Không mở được trình duyệt. Hãy truy cập aistudio.google.com/api-keys");
        VI.put("Follow the steps below to create and save your own API key.", "Làm theo các bước bên dưới để tạo và lưu API key của riêng bạn.");
        VI.put("Tap Test API key below and confirm your selected model works before enabling cloud translation.", "Nhấn Kiểm tra API key bên dưới và xác nhận mô hình hoạt động trước khi bật dịch đám mây.");
        VI.put("API key needed", "Cần API key");
        VI.put("Gemini API key needed", "Cần API key Gemini");
        VI.put("Test API key first", "Hãy kiểm tra API key trước");
        VI.put("Enter a complete Gemini API key (no spaces).", "Nhập đầy đủ API key Gemini (không có khoảng trắng).");
        VI.put("Copy selected text", "Sao chép văn bản đã chọn");
        // This put replaces the earlier "Text copied" value, so lookups return "Đã sao chép chữ".
        VI.put("Text copied", "Đã sao chép chữ");
        VI.put("Show / hide typed key", "Hiện / ẩn khóa đã nhập");
        VI.put("Cannot prepare selection.", "Không thể chuẩn bị vùng chọn.");
        VI.put("Image sharing unavailable.", "Không thể chia sẻ hình ảnh.");
        VI.put("Cannot share the image.", "Không thể chia sẻ ảnh.");
        VI.put("Recognition results", "Kết quả nhận dạng");
        VI.put("Recognizing…", "Đang nhận dạng…");
        VI.put("Select a visible area.", "Hãy chọn vùng ảnh hiển thị.");
        VI.put("Search in browser", "Tìm kiếm trên trình duyệt");
        VI.put("Share text", "Chia sẻ văn bản");
        VI.put("Capture again", "Chụp lại");
        VI.put("Home", "Trang chủ");
        VI.put("Share recognized text", "Chia sẻ văn bản nhận dạng");
        VI.put("Search with Lens or another image app", "Tìm bằng Lens hoặc ứng dụng ảnh khác");
        // Without a final period, this is a separate key from the earlier "No browser available.".
        VI.put("No browser available", "Không có trình duyệt khả dụng");
        VI.put("Screen capture", "Chụp màn hình");
        VI.put("Default assistant", "Trợ lý mặc định");
        VI.put("Accessibility", "Trợ năng");
        VI.put("Enabled", "Đã bật");
        VI.put("Not enabled", "Chưa bật");
        VI.put("DorbeVan selected", "Đã chọn DorbeVan");
        VI.put("Another assistant selected", "Đang dùng trợ lý khác");
        VI.put("Add Quick Settings tile", "Thêm ô Cài đặt nhanh");
        VI.put("Swipe down twice, tap Edit, and drag DorbeVan Search into your active tiles.", "Vuốt xuống hai lần, nhấn Chỉnh sửa rồi kéo DorbeVan Search vào ô Cài đặt nhanh.");
        VI.put("Allow Display over other apps, then return.", "Cho phép hiển thị trên ứng dụng khác, sau đó quay lại.");
        VI.put("Floating search enabled", "Đã bật nút tìm kiếm nổi");
        VI.put("Unable to enable floating search", "Không thể bật tìm kiếm nổi");
        VI.put("Allow display over other apps, then return to DorbeVan.", "Cho phép hiển thị đè lên ứng dụng khác rồi quay lại DorbeVan.");
        VI.put("Clipboard text copied", "Đã sao chép chữ vào bộ nhớ tạm");
        VI.put("Failed to detect source language", "Không nhận dạng được ngôn ngữ nguồn");
        VI.put("Language detection failed", "Không nhận dạng được ngôn ngữ");
        VI.put("Model download failed", "Không tải được mô hình");
        VI.put("Translation failed", "Dịch thất bại");
        VI.put("Gemini key missing. Open Settings > Gemini Translation to add and test your key.", "Thiếu khóa Gemini. Vào Cài đặt > Dịch Gemini để thêm và kiểm tra khóa.");
        VI.put("No Gemini API key saved. Add one in Gemini Translation settings.", "Chưa lưu API key Gemini. Hãy thêm khóa trong cài đặt Dịch Gemini.");
        // The 1-to-5,000 range appears here only as message text. This class enforces no length
        // limit.
        VI.put("Text must be between 1 and 5,000 characters.", "Văn bản phải dài từ 1 đến 5.000 ký tự.");
        VI.put("API key works!", "API key hoạt động!");
        VI.put("Too many translation requests. Try again shortly.", "Có quá nhiều yêu cầu dịch. Hãy thử lại sau.");
        VI.put("Saved API key cannot be decrypted. Remove and re-enter it.", "Không giải mã được API key đã lưu. Hãy xóa và nhập lại.");
        VI.put("Network or Gemini service error. Check internet access and try again.", "Lỗi kết nối hoặc dịch vụ Gemini. Hãy kiểm tra mạng và thử lại.");
        VI.put("Gemini returned no translation. Check the model or content restrictions.", "Gemini không trả bản dịch. Hãy kiểm tra mô hình hoặc giới hạn nội dung.");
        VI.put("Gemini response could not be read.", "Không đọc được phản hồi Gemini.");
        VI.put("Gemini returned an empty response. Try shorter or clearer text.", "Gemini trả về rỗng. Hãy thử văn bản ngắn và rõ hơn.");
        VI.put("OCR timed out. Select a smaller area.", "OCR quá thời gian. Hãy chọn vùng nhỏ hơn.");
        VI.put("Auto OCR timed out. Select a smaller area or one language.", "OCR tự động quá thời gian. Hãy chọn vùng nhỏ hoặc một ngôn ngữ.");
        VI.put("OCR could not prepare selected image.", "OCR không thể chuẩn bị ảnh đã chọn.");
        // These two puts repeat earlier entries with identical values, so the table content does
        // not change.
        VI.put("Translating on your device…", "Đang dịch trên thiết bị…");
        VI.put("Preparing the offline language model…", "Đang chuẩn bị mô hình dịch ngoại tuyến…");
    }

    /**
     * Reads the "appLanguage" entry from the private "dorbevan" preferences through the
     * application context, so any Context works, including a short-lived one. A missing entry
     * defaults to "en". Any value other than exactly "vi", such as "VI" or "fr", is also reported
     * as "en", so callers only ever see those two codes. Because translate calls this every time,
     * a changed preference takes effect on the next lookup without a restart.
     */
    public static String getLanguageCode(Context context) {
        SharedPreferences preferences = context.getApplicationContext()
                .getSharedPreferences("dorbevan", Context.MODE_PRIVATE);
        String code = preferences.getString("appLanguage", "en");
        return "vi".equals(code) ? "vi" : "en";
    }

    /**
     * Returns a new array of the same length and leaves the input array as it is. Each element
     * goes through translate separately, so null elements stay null and the preference is read
     * once per element. Example in Vietnamese mode: {"Cancel", "OK", "Foo"} becomes {"Hủy", "Đồng
     * ý", "Foo"}.
     */
    public static String[] translateAll(Context context, String[] strings) {
        String[] translated = new String[strings.length];
        for (int i = 0; i < strings.length; i++) translated[i] = translate(context, strings[i]);
        return translated;
    }

    /**
     * Inserts an entry into the shared table or overwrites an existing one. Because the table is
     * static, every later translate call in the process sees the new value, including for a
     * built-in string it replaces.
     */
    public static void addTranslation(String source, String vietnamese) {
        VI.put(source, vietnamese);
    }

    /**
     * Returns source as it is for null input or in English mode. In Vietnamese mode an exact table
     * match is used first. Only on a miss are the pattern rules tried, in order, each handling one
     * kind of string built at run time. A string that no rule recognizes comes back in English, so
     * a missing entry shows the original text instead of failing.
     */
    public static String translate(Context context, String source) {
        if (source == null || !"vi".equals(getLanguageCode(context))) return source;
        // HashMap.get returns null when the key is absent. A null here sends the string on to the
        // pattern rules below.
        String exact = VI.get(source);
        if (exact != null) return exact;
        // Matches "Style <name> selected · Hold the preview to test". The name is the text between
        // the "Style " prefix and the first " selected", copied unchanged. For example, "Style
        // Gentle aurora selected · Hold the preview to test" yields "Đã chọn kiểu Gentle aurora ·
        // Giữ mẫu để thử", with the style name still in English.
        if (source.startsWith("Style ")
                && source.endsWith(" selected · Hold the preview to test")) {
            String name = source.substring("Style ".length(), source.indexOf(" selected"));
            return "Đã chọn kiểu " + name + " · Giữ mẫu để thử";
        }
        // Replaces only the leading phrase and keeps whatever follows. For example, "✓  Long press
        // recognized (600 ms)" becomes "✓  Đã nhận nhấn giữ (600 ms)".
        if (source.startsWith("✓  Long press recognized (")) {
            return source.replace("Long press recognized", "Đã nhận nhấn giữ");
        }
        // Handles the joined setup-progress line, which the exact lookup misses because of the
        // embedded count. For example, "○  Guided setup · 2/4 steps verified" becomes "○  Hướng
        // dẫn thiết lập · 2/4 bước đã xác minh", with the count left in place.
        if (source.startsWith("○  Guided setup · ")
                && source.endsWith("/4 steps verified")) {
            return source.replace("Guided setup", "Hướng dẫn thiết lập")
                    .replace("steps verified", "bước đã xác minh");
        }
        // Any text beginning with this phrase returns the fixed Vietnamese line, so anything after
        // "Setup complete" is dropped. For example, "✓  Setup complete · extra" becomes "✓  Đã
        // thiết lập xong".
        if (source.startsWith("✓  Setup complete")) return "✓  Đã thiết lập xong";
        // Targets the preview status line. "80% opacity · hide after 3 s" becomes "80% độ mờ · ẩn
        // sau 3 s", and "80% opacity · auto-hide off" becomes "80% độ mờ · đã tắt tự ẩn". Only
        // these three substrings are replaced; everything else, including the " s" unit, passes
        // through.
        if (source.contains("% opacity · ")) {
            return source.replace("% opacity · ", "% độ mờ · ")
                    .replace("hide after ", "ẩn sau ")
                    .replace("auto-hide off", "đã tắt tự ẩn");
        }
        // Reached when neither the table nor any rule matched, so the English text is returned and
        // shown.
        return source;
    }
}
