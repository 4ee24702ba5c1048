/* Calendario (UICalendar). O renderer escreve os campos <id>.day, <id>.month, <id>.year, o hidden <id>
   (dd/MM/yyyy, o unico lido no submit), a imagem <id>.img e a div vazia calendarDivContainerNo<id>.
   A imagem chama new Calendar(data, "dia|mes|ano|div|hidden|callback", id, event), que abre o mes
   nessa div; os campos chamam Calendar.prototype.validate / validateKeyPress / adjustFieldsOnBlur /
   setDate. O callback (atributo ondateselected) e o nome de uma funcao chamada com a data escolhida. */
var Calendar = function (date, fieldsParam, clientId, event) {
    var campos = fieldsParam.split("|");
    this.dayId = campos[0];
    this.monthId = campos[1];
    this.yearId = campos[2];
    this.divId = campos[3];
    this.hiddenId = campos[4];
    this.callback = campos[5];
    this.clientId = clientId;
    this.date = date || new Date();
    this.show();
};

Calendar.MESES = ["Janeiro", "Fevereiro", "Mar\u00e7o", "Abril", "Maio", "Junho", "Julho", "Agosto",
    "Setembro", "Outubro", "Novembro", "Dezembro"];
Calendar.DIAS = ["D", "S", "T", "Q", "Q", "S", "S"];

Calendar.prototype.el = function (id) {
    return document.getElementById(id);
};

Calendar.prototype.pad = function (valor, tamanho) {
    valor = String(valor);
    while (valor.length < tamanho) {
        valor = "0" + valor;
    }
    return valor;
};

// Data dos tres campos "dia|mes|ano"; sem data valida, hoje.
Calendar.prototype.getFieldDate = function (ids) {
    var p = ids.split("|");
    var d = parseInt(document.getElementById(p[0]).value, 10);
    var m = parseInt(document.getElementById(p[1]).value, 10);
    var a = parseInt(document.getElementById(p[2]).value, 10);
    if (isNaN(d) || isNaN(m) || isNaN(a)) {
        return new Date();
    }
    var data = new Date(a, m - 1, d);
    return data.getMonth() == m - 1 ? data : new Date();
};

// Monta o mes corrente de this.date na div do calendario.
Calendar.prototype.show = function () {
    var self = this;
    var div = this.el(this.divId);
    if (div == null) {
        return;
    }
    var ano = this.date.getFullYear();
    var mes = this.date.getMonth();
    var inicio = new Date(ano, mes, 1).getDay();
    var dias = new Date(ano, mes + 1, 0).getDate();
    var html = "<table class=\"uiCalendar\" cellspacing=\"0\"><tr class=\"uiCalendarHeader\">"
        + "<td class=\"uiCalendarPrev\">&lt;</td><td colspan=\"5\" class=\"uiCalendarTitle\">"
        + Calendar.MESES[mes] + " " + ano + "</td><td class=\"uiCalendarNext\">&gt;</td></tr><tr>";
    for (var i = 0; i < 7; i++) {
        html += "<th>" + Calendar.DIAS[i] + "</th>";
    }
    html += "</tr><tr>";
    for (var c = 0; c < inicio; c++) {
        html += "<td></td>";
    }
    for (var dia = 1; dia <= dias; dia++) {
        if ((inicio + dia - 1) % 7 == 0 && dia > 1) {
            html += "</tr><tr>";
        }
        html += "<td class=\"uiCalendarDay\">" + dia + "</td>";
    }
    html += "</tr><tr><td colspan=\"7\" class=\"uiCalendarClose\">Fechar</td></tr></table>";
    div.innerHTML = html;
    div.style.display = "block";
    var tds = div.getElementsByTagName("td");
    for (var t = 0; t < tds.length; t++) {
        var td = tds[t];
        if (td.className == "uiCalendarDay") {
            td.onclick = function () { self.select(parseInt(this.innerHTML, 10)); };
        } else if (td.className == "uiCalendarPrev") {
            td.onclick = function () { self.date = new Date(ano, mes - 1, 1); self.show(); };
        } else if (td.className == "uiCalendarNext") {
            td.onclick = function () { self.date = new Date(ano, mes + 1, 1); self.show(); };
        } else if (td.className == "uiCalendarClose") {
            td.onclick = function () { self.hide(); };
        }
    }
};

Calendar.prototype.hide = function () {
    var div = this.el(this.divId);
    if (div != null) {
        div.style.display = "none";
        div.innerHTML = "";
    }
};

// Grava o dia escolhido nos tres campos e no hidden, fecha e chama o callback.
Calendar.prototype.select = function (dia) {
    var data = new Date(this.date.getFullYear(), this.date.getMonth(), dia);
    this.el(this.dayId).value = this.pad(dia, 2);
    this.el(this.monthId).value = this.pad(data.getMonth() + 1, 2);
    this.el(this.yearId).value = String(data.getFullYear());
    this.el(this.hiddenId).value = this.el(this.dayId).value + "/" + this.el(this.monthId).value + "/"
        + this.el(this.yearId).value;
    this.hide();
    Calendar.prototype.callDateSelected(this.callback, data);
};

Calendar.prototype.callDateSelected = function (callback, data) {
    if (callback && typeof window[callback] == "function") {
        window[callback](data);
    }
};

// So digitos (e teclas de controle) entram nos campos.
Calendar.prototype.validateKeyPress = function (event, parte, dayId, monthId, yearId) {
    event = event || window.event;
    var tecla = event.which || event.keyCode;
    if (tecla < 32 || (tecla >= 48 && tecla <= 57)) {
        return true;
    }
    if (event.preventDefault) {
        event.preventDefault();
    }
    event.returnValue = false;
    return false;
};

// Campo cheio passa o foco ao seguinte; data completa chama o callback.
Calendar.prototype.validate = function (event, parte, dayId, monthId, yearId, callback) {
    event = event || window.event;
    var tecla = event.which || event.keyCode;
    var campos = { day: [dayId, 2, monthId], month: [monthId, 2, yearId], year: [yearId, 4, null] };
    var atual = campos[parte];
    var campo = document.getElementById(atual[0]);
    if (tecla >= 48 && campo.value.length >= atual[1] && atual[2] != null) {
        document.getElementById(atual[2]).focus();
    }
    var d = document.getElementById(dayId).value;
    var m = document.getElementById(monthId).value;
    var a = document.getElementById(yearId).value;
    if (d.length > 0 && m.length > 0 && a.length == 4) {
        var data = new Date(parseInt(a, 10), parseInt(m, 10) - 1, parseInt(d, 10));
        if (data.getDate() == parseInt(d, 10)) {
            Calendar.prototype.callDateSelected(callback, data);
        }
    }
};

// Completa com zeros a esquerda o dia/mes digitado com um algarismo.
Calendar.prototype.adjustFieldsOnBlur = function (fieldId, tamanho, parte, dayId, monthId, yearId) {
    var campo = document.getElementById(fieldId);
    if (campo.value.length > 0 && campo.value.length < tamanho && !isNaN(campo.value)
            && parseInt(campo.value, 10) > 0 && parte != "year") {
        campo.value = Calendar.prototype.pad(parseInt(campo.value, 10), tamanho);
    }
};

// Copia dia/mes/ano para o hidden (dd/MM/yyyy) ou o limpa quando a data esta incompleta.
Calendar.prototype.setDate = function (fieldId, calendarId, parte) {
    var d = document.getElementById(calendarId + ".day");
    var m = document.getElementById(calendarId + ".month");
    var a = document.getElementById(calendarId + ".year");
    var hidden = document.getElementById(calendarId);
    if (d == null || m == null || a == null || hidden == null) {
        return;
    }
    if (d.value.length == 2 && m.value.length == 2 && a.value.length == 4) {
        hidden.value = d.value + "/" + m.value + "/" + a.value;
    } else {
        hidden.value = "";
    }
};
