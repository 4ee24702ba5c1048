/* Menu de abas (UIMenu). Marcacao escrita por UIMenuRenderer / UIMenuClientRenderer:
   #nivel_1 (abas, li menuItemN1_<n>), #nivel_2 > #roller (ul nivel_2_<n> com li menuItemN2_<n>_<m>),
   #setas (seta_esq / seta_dir), #nivel_3 (painel com div nivel_3_<n>_<m>, fechado por bt_fechar). */
var $jB = window.$jB || window.jQuery || window.$jBR;
var $jUIMenu = window.$jUIMenu || window.jQuery || window.$jBR;

var UIMenu = {
    divId: null,

    init: function (divId) {
        UIMenu.divId = divId;
        UIMenu.hide();
    },

    // Troca de aba (nivel_2_<n>) ou abre o painel do item de segundo nivel (nivel_3_<n>_<m>).
    unhide: function (id) {
        var $ = $jUIMenu;
        if (id.indexOf("nivel_2_") == 0) {
            var n = id.substring("nivel_2_".length);
            $("#roller > ul").hide();
            $("#" + id).show().css("margin-left", "0px");
            $("#nivel_1 li").removeClass("itemN1Ativo");
            $("#menuItemN1_" + n).addClass("itemN1Ativo");
            $("#stateSafeTabMenu").val(n);
            UIMenu.hide();
        } else if (id.indexOf("nivel_3_") == 0) {
            $("#nivel_3 > div[id^='nivel_3_']").hide();
            if ($("#" + id).length > 0) {
                $("#" + id).show();
                $("#nivel_3").show();
            }
            var partes = id.split("_");
            $("#stateSafeRollerMenu").val(partes[partes.length - 1]);
        }
        return false;
    },

    // Fecha o painel de terceiro nivel.
    hide: function () {
        $jUIMenu("#nivel_3").hide();
    },

    nivel2mouseOver: function (event, id) {
        $jUIMenu("#" + id).addClass("itemN2Over");
    },

    nivel2mouseOut: function (event, id) {
        $jUIMenu("#" + id).removeClass("itemN2Over");
    },

    nivel2onClick: function (event, id) {
        var item = $jUIMenu("#" + id);
        item.siblings().removeClass("itemN2Ativo");
        item.addClass("itemN2Ativo");
    },

    // Rola a lista visivel do segundo nivel um item para a esquerda ou direita.
    moveMenu: function (direcao) {
        var $ = $jUIMenu;
        var lista = $("#roller > ul:visible");
        if (lista.length == 0) {
            return;
        }
        var passo = lista.children("li:first").outerWidth(true) || 100;
        var margem = parseInt(lista.css("margin-left"), 10) || 0;
        var largura = 0;
        lista.children("li").each(function () { largura += $(this).outerWidth(true); });
        var limite = Math.min(0, $("#roller").width() - largura);
        margem = direcao == "esq" ? margem + passo : margem - passo;
        margem = Math.max(limite, Math.min(0, margem));
        lista.css("margin-left", margem + "px");
    },

    // Cobre a pagina enquanto a navegacao escolhida no menu e processada.
    displayLockDiv: function () {
        var $ = $jUIMenu;
        if ($("#uiMenuLockDiv").length == 0) {
            $("body").append("<div id=\"uiMenuLockDiv\" class=\"uiMenuLockDiv\"></div>");
        }
        $("#uiMenuLockDiv").show();
        return true;
    }
};
